/*
 * Implemented by readers whose loadGraph builds and returns a network graph.
 */
package draveria.io.readers;

import draveria.network.AbstractBiologicalNetworkgraph;

public interface IBioNetworkReader {
	
	public AbstractBiologicalNetworkgraph loadGraph();
	
}
