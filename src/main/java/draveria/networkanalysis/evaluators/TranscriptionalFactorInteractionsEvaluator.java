/*
 * Scores a predicted transcription-factor-to-gene network against a gold standard, producing
 * precision-recall and ROC curves and the areas under them. The constructor keeps only predicted
 * edges whose two endpoints are both gold-standard nodes, and records which of these match a
 * gold-standard edge. run() calls init() to rank and trim the kept edges, then walks the ranking
 * to fill the curve arrays. It extrapolates past the list until every positive is counted,
 * integrates both curves, logs the areas and passes the arrays to the plot callers. Plot options
 * must be set before run(), because run() reads them at its end.
 */
package draveria.networkanalysis.evaluators;

import draveria.components.EdgeInfoContainer;
import draveria.network.AbstractBiologicalNetworkgraph;
import draveria.networkanalysis.networktypes.GoldenStandardNetwork;
import draveria.networkanalysis.networktypes.TFGenePredictionNetwork;

import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import jrplot.plotpackages.ggplot.roc.PrecisionRecallPlotCaller;
import jrplot.plotpackages.ggplot.roc.ROCurvePlotCaller;

import org.apache.commons.io.FilenameUtils;

import pt.ornrocha.logutils.messagecomponents.LogMessageCenter;
import pt.ornrocha.timeutils.MTUTimeUtils;

public class TranscriptionalFactorInteractionsEvaluator extends Evaluator{

	protected TFGenePredictionNetwork validpredictionnetwork;
	
	private int Positive=0;
	/**
	 * Keyed by edge name, so run() can decide whether a ranked prediction is a true positive from
	 * its name alone.
	 */
	protected Object2LongOpenHashMap<String> mappredictiontogoldenid = new Object2LongOpenHashMap<String>();
	protected ObjectArrayList<EdgeInfoContainer> sortedpredition=null;

	
	//area under the precision-recall curve
	private double AUC=0;
	
	private double AUROC=0;
	
	//recall
	private double[] recall=null;
	//precision
	private double[] precision = null;
	
	//true positive rate
	private double[] tpr=null;
	//false positive rate
	private double [] fpr= null;
	
	private String prsavepath = null;
	private String rocsavepath=null;
	private boolean showPlots=false;
	
	/**
	 * Number of top-ranked predictions init() keeps; -1 keeps the whole sorted list.
	 */
	private int restricttobestnpredictions=3000;
	
	
	public TranscriptionalFactorInteractionsEvaluator(GoldenStandardNetwork goldennet, TFGenePredictionNetwork networkprediction){
		super(goldennet);
		this.loadPredictionNetwork(networkprediction);
	}
	
	
	/**
	 * A null directory leaves both paths unset, so no figure is saved; otherwise each name carries
	 * a timestamp so repeated runs do not overwrite each other.
	 */
	public void savePlotsToDirectory(String dirpath){
		if(dirpath!=null){
			String date = MTUTimeUtils.getCurrentDateAndTime("yyyyMMdd_HH_mm_ss");
			String prplotname = "precision_recall_"+date;
			String rocplotname = "roc_"+date;
			this.prsavepath = FilenameUtils.concat(dirpath, prplotname);
			this.rocsavepath= FilenameUtils.concat(dirpath, rocplotname);
		}
	}
	
	public TranscriptionalFactorInteractionsEvaluator makePlotsAndSaveToDirectory(String dirpath){
		this.savePlotsToDirectory(dirpath);
		return this;
	}
	
	public void showPlots(boolean show){
		this.showPlots=show;
	}
	
	public TranscriptionalFactorInteractionsEvaluator showPlots(){
		this.showPlots(true);
		return this;
	}
	
	
	
	protected void loadPredictionNetwork(TFGenePredictionNetwork networkprediction){
		ObjectArrayList<EdgeInfoContainer> listofedges=networkprediction.getEdgesInformation();
		this.validpredictionnetwork= new TFGenePredictionNetwork(networkprediction.getGraphName()+"_filtered");
		for(int i=0;i<listofedges.size();i++){
			EdgeInfoContainer origedge = listofedges.get(i);
			String sourcename=origedge.getSourceNodeName();
			String targetname=origedge.getTargetNodeName();
			// An edge with an endpoint missing from the gold standard is dropped entirely, not
			// counted as a false positive.
			if(this.goldennodenames.contains(sourcename) && this.goldennodenames.contains(targetname)){
				this.validpredictionnetwork.addPredictedInteraction(sourcename, targetname, origedge.getWeight());
				Long idgolden=this.standard.getEdgeIdentifier(sourcename,targetname);
				if(idgolden!= null)
					this.mappredictiontogoldenid.put(AbstractBiologicalNetworkgraph.getEdgeName(sourcename, targetname), idgolden);
					
			}
		}
	}
	
	
	
	
	public void init(){
		this.Positive=this.standard.numberPositiveInteractions();
		// The order returned by sortEdgesByWeight(true) is the ranking; earlier entries are scored
		// as stronger predictions.
		ObjectArrayList<EdgeInfoContainer> tmp = validpredictionnetwork.sortEdgesByWeight(true);
		if(this.restricttobestnpredictions==-1){
			this.sortedpredition=tmp;
		}else{
			this.sortedpredition= new ObjectArrayList<EdgeInfoContainer>();
			for(int i=0;i<this.restricttobestnpredictions && i<tmp.size();i++) this.sortedpredition.add(tmp.get(i));
		}
		
	}
	
	
	@Override
	public void run() throws Exception {
		this.init();
		int k=0;

		// Counts every ordered vertex pair, self pairs included: 100 vertices give 10000. The
		// curve arrays are sized to this, which bounds how far k can advance.
		int Total=(int) (this.standard.getNumberOfVertices()*this.standard.getNumberOfVertices());
		int Negative=Total-this.Positive;
		int L =this.sortedpredition.size();

		int TPk=0;
		double FPk=0;
		int TPL=0;
		double Ak=0;
		double AL=0;
		
		//delta measures the area under the piece of steps
		double delta=0;
		recall=new double[Total];
		precision=new double[Total];
		tpr=new double[Total];
		fpr=new double[Total];
		double rh=0;
		double reCL=0;
		double lc=0;
		
		int to=0;
		int pos=0;
		for(EdgeInfoContainer prediction : this.sortedpredition){
			k++;
			String name=prediction.getEdgeName();
			if(this.mappredictiontogoldenid.containsKey(name)){
				System.out.println(name+" ->> "+true);
				pos++;
				TPk=TPk+1;
				// The first hit adds 1/P. A later hit subtracts the interpolated loss from earlier
				// false positives: with P=10, k=3 and FPk=1, delta is (1-ln 1.5)/10, about 0.0595.
				if(k==1)
					delta=1/(double)Positive;
				else
					delta=(1-FPk*Math.log(k/(double)(k-1)))/Positive;
				
				Ak+=delta;
			}else
				FPk=FPk+1;
			
			recall[k-1]=TPk/(double)Positive;
			precision[k-1]=TPk/(double)k;
			tpr[k-1]=recall[k-1];
			fpr[k-1]=FPk/Negative;
			to++;
		}
		System.out.println(to+" -> "+pos);
		TPL=TPk;
		// Precision assumed for the unranked pairs, found as remaining positives over remaining
		// pairs: P=10, TPL=6, Total=100 and L=20 give 4/80=0.05.
		if(L<Total)
			rh=(Positive-TPL)/(double)(Total-L);
		else
			rh=0;
		
		
		if(L>0)
			reCL=recall[L-1];
		else
			reCL=0;
		
		// extrapolate the remaining positives beyond the prediction list
		while(TPk<Positive){
			k++;
			TPk=TPk+1;
			recall[k-1]=TPk/(double)Positive;
			
			if(((recall[k-1]-reCL)*Positive+L*rh)!=0)
				precision[k-1]=rh*Positive*recall[k-1]/((recall[k-1]-reCL)*Positive+L*rh);
			else
				precision[k-1]=0;
			
			tpr[k-1]=recall[k-1];
			FPk=TPk*(1-precision[k-1])/precision[k-1];
			fpr[k-1]=FPk/Negative;
		}
		
		AL=Ak;
		// Adds the closed-form area of the interpolated tail to the ranked-list area. With no
		// predictions, the result falls back to P/Total, the precision of random guessing.
		if(rh!=0 && L!=0){
			AUC = AL+rh*(1-reCL)+rh*(reCL-(L*rh)/Positive)*Math.log(
									(L*rh+Positive*(1-reCL))/
									(L*rh));
		}else{	
			if(L==0) 
				AUC=Positive/(double)(Total);
			else
				AUC = Ak;
		}
		
		// Trapezoid sum of FPR over TPR steps, which is the area left of the ROC curve, so AUROC
		// is one minus it. The loop bound is the count of filled points: L ranked plus
		// Positive-TPL extrapolated.
		lc = fpr[0]*tpr[0]/2.0;
		for(int n = 1;n<L+Positive-TPL;n++){
            lc += (fpr[n]+fpr[n-1])*(tpr[n]-tpr[n-1])/2;
        }
        
		AUROC = 1-lc;
		LogMessageCenter.getLogger().toClass(this.getClass()).addInfoMessage("AUC: "+AUC);
		LogMessageCenter.getLogger().toClass(this.getClass()).addInfoMessage("AUROC: "+this.AUROC);
		LogMessageCenter.getLogger().toClass(this.getClass()).addInfoMessage("Total predictions: "+this.validpredictionnetwork.getNumberOfEdges());
		this.checkPlotOutputParameters();
	}

		
	
	private void checkPlotOutputParameters(){
		
		// A builder is made only when a plot is to be shown or saved.
		if(this.showPlots || this.rocsavepath!=null){
			ROCurvePlotCaller rocbuild=this.getROCPlotBuilder();
			if(this.showPlots)
				rocbuild.showImage();
			if(this.rocsavepath!=null)
				rocbuild.saveFigureFilepath(this.rocsavepath);
			rocbuild.addAUROC(this.AUROC).run();
		}
		
		if(this.showPlots || this. prsavepath != null){
			PrecisionRecallPlotCaller prbuilder=this.getPRPlotBuilder();
			if(this.showPlots)
				prbuilder.showImage();
			if(this.prsavepath!=null)
				prbuilder.saveFigureFilepath(this.prsavepath);
			prbuilder.addAUC(this.AUC).run();
		}
	}
	
	
	public ROCurvePlotCaller getROCPlotBuilder(){
		return ROCurvePlotCaller.newplotmaker("TPR", "FPR", this.tpr, this.fpr);
	}
	
	public PrecisionRecallPlotCaller getPRPlotBuilder(){		
		return PrecisionRecallPlotCaller.newplotmaker("pr", "rc", this.precision, this.recall);
	}
	
	

	
}
