package jrplot.plotpackages.ggplot.roc;

/**
 * Stand-in for the maker's R precision-recall curve plot (a renderer, which no registry serves
 * here): drawn by CurvePlotCaller with java.awt.
 */
public class PrecisionRecallPlotCaller extends CurvePlotCaller {

	private PrecisionRecallPlotCaller(String ylabel, String xlabel, double[] y, double[] x) {
		super(ylabel, xlabel, y, x);
	}

	public static PrecisionRecallPlotCaller newplotmaker(String ylabel, String xlabel, double[] y, double[] x) {
		return new PrecisionRecallPlotCaller(ylabel, xlabel, y, x);
	}

	public PrecisionRecallPlotCaller addAUC(double auc) {
		this.title = "AUC: " + auc;
		return this;
	}

}
