package jrplot.plotpackages.ggplot.roc;

/**
 * Stand-in for the maker's R ROC curve plot (a renderer, which no registry serves here): drawn by
 * CurvePlotCaller with java.awt.
 */
public class ROCurvePlotCaller extends CurvePlotCaller {

	private ROCurvePlotCaller(String ylabel, String xlabel, double[] y, double[] x) {
		super(ylabel, xlabel, y, x);
	}

	public static ROCurvePlotCaller newplotmaker(String ylabel, String xlabel, double[] y, double[] x) {
		return new ROCurvePlotCaller(ylabel, xlabel, y, x);
	}

	public ROCurvePlotCaller addAUROC(double auroc) {
		this.title = "AUROC: " + auroc;
		return this;
	}

}
