/*
 * Holds the golden standard network that evaluation uses, either parsed from a TSV file path by
 * loadFromTSVFile or passed in ready-made.
 */
package draveria.networkanalysis.evaluators;

import draveria.networkanalysis.networktypes.GoldenStandardNetwork;

public class EvaluatorControlCenter {

	private GoldenStandardNetwork goldennet;
	
	public EvaluatorControlCenter(String goldenstandardfile) {
		this.goldennet=GoldenStandardNetwork.loadFromTSVFile(goldenstandardfile);
	}

	public EvaluatorControlCenter(GoldenStandardNetwork goldenstandard) {
		this.goldennet=goldenstandard;
	}
	
	
	

}
