/*
 * Contract for networks that take predicted source-to-target interactions with a confidence score.
 */
package draveria.networkanalysis.networktypes;

public interface INetworkPrediction {
	
 	public void addPredictedInteraction(String sourcenode, String targetnode, double confidence) throws Exception;

}
