import draveria.networkanalysis.evaluators.TranscriptionalFactorInteractionsEvaluator;
import draveria.networkanalysis.networktypes.GoldenStandardNetwork;
import draveria.networkanalysis.networktypes.TFGenePredictionNetwork;

import java.io.File;

/**
 * Evaluates a prediction against a golden standard, logs AUC and AUROC and saves the two plots:
 * arguments golden.tsv prediction.tsv plotdirectory
 */
public class EvaluatePrediction {

	public static void main(String[] args) throws Exception {
		GoldenStandardNetwork golden = GoldenStandardNetwork.loadFromTSVFile(args[0]);
		TFGenePredictionNetwork prediction = TFGenePredictionNetwork.loadFromTSVFile(args[1]);
		new File(args[2]).mkdirs();
		new TranscriptionalFactorInteractionsEvaluator(golden, prediction).makePlotsAndSaveToDirectory(args[2]).run();
	}

}
