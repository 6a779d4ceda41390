/*
 * Holds predicted transcription-factor-to-gene interactions as directed weighted edges, with the
 * confidence stored as the edge weight. The loaders parse the third column of each three-field TSV
 * row as a double and pass the row to addPredictedInteraction. That method accepts only
 * confidences in the range 0 to 1 inclusive and logs any other value. sortEdgesByWeight orders the
 * edge information using EdgeInfoContainer's natural ordering.
 */
package draveria.networkanalysis.networktypes;

import draveria.components.EdgeInfoContainer;
import draveria.components.exceptions.ValueOutOfRangeException;
import draveria.io.readers.TSVNetworkReader;
import draveria.network.ExclusiveDirectedBiologicalNetworkGraph;

import grph.Grph;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Collections;

import pt.ornrocha.logutils.messagecomponents.LogMessageCenter;

public class TFGenePredictionNetwork extends ExclusiveDirectedBiologicalNetworkGraph implements INetworkPrediction {

	public TFGenePredictionNetwork(String name) {
		super(name);
	}
	
	public TFGenePredictionNetwork(String name, Grph.DIRECTION navigation) {
		super(name, navigation);
	}


	

	@Override
	public void addPredictedInteraction(final String sourcenode, final String targetnode, final double confidence) {
		// The bounds are inclusive: 0 and 1 are added, while 1.5 is logged as a critical error and
		// dropped, and no exception reaches the caller.
		if(confidence>=0 && confidence <=1)
			this.addDirectedEdge(sourcenode, targetnode, confidence);
		else
			LogMessageCenter.getLogger().addCriticalErrorMessage("Interaction between"+sourcenode+" -> "+ targetnode+" it was not included because the invalid confidence level: "+confidence+". ", new ValueOutOfRangeException(confidence, 0.0, 1.0));
	}
	
	
	
	
	public ObjectArrayList<EdgeInfoContainer> sortEdgesByWeight(boolean descending){
		// Sorts the list returned by getEdgesInformation; descending uses the reverse of the
		// natural ordering.
		ObjectArrayList<EdgeInfoContainer> copy=this.getEdgesInformation();
		
		if(descending)
			Collections.sort(copy,Collections.reverseOrder());
		else
			Collections.sort(copy);
		
		return copy;
	}
	
	
	
	 public static TFGenePredictionNetwork loadFromTSVFile(String filepath,String graphname) throws ValueOutOfRangeException{
		TSVNetworkReader reader=new TSVNetworkReader(filepath,0,1,2);
		TFGenePredictionNetwork graph=new TFGenePredictionNetwork(graphname);
		ArrayList<String[]> data=reader.parseRows();
		for(int i=0;i<data.size();i++){
			String[] linedata=data.get(i);
			if(linedata.length==3){
				// The value -1 marks a failed parse. The val>=0 test below then skips the row. For
				// example "0.8" is added, "abc" is logged here and skipped, "-0.2" is skipped
				// silently, and "1.3" is rejected and logged by addPredictedInteraction.
				double val=-1;
				try{
					val=Double.parseDouble(linedata[2]);
				}
				catch(Exception e){
					LogMessageCenter.getLogger().toClass(TFGenePredictionNetwork.class).addCriticalErrorMessage("Error parsing: "+linedata[2],e);
				}
				
				if(val>=0)
					graph.addPredictedInteraction(linedata[0], linedata[1], val);
			}
				
		}
		return graph;
	}
	
	public static TFGenePredictionNetwork loadFromTSVFile(String filepath) throws ValueOutOfRangeException{
		return loadFromTSVFile(filepath,"Prediction input graph");
	}

}
