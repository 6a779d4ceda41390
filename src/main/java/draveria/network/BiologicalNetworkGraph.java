/*
 * Concrete subclass of AbstractBiologicalNetworkgraph whose two constructors pass their arguments
 * through unchanged.
 */
package draveria.network;

public class BiologicalNetworkGraph extends AbstractBiologicalNetworkgraph{

	public BiologicalNetworkGraph(String name) {
		super(name);
	}

	public BiologicalNetworkGraph(String name, DIRECTION navigation) {
		super(name,navigation);

	}

	
}
