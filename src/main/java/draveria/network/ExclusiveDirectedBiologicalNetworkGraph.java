/*
 * Graph variant that refuses undirected edges: each undirected-edge adder declared here, by node
 * name or vertex id, with or without weight, throws UnsupportedOperationException. Edges can come
 * only from adders not overridden here.
 */
package draveria.network;

public class ExclusiveDirectedBiologicalNetworkGraph extends AbstractBiologicalNetworkgraph{

	public ExclusiveDirectedBiologicalNetworkGraph(String name) {
		super(name);
	}

	public ExclusiveDirectedBiologicalNetworkGraph(String name,
			DIRECTION navigation) {
		super(name, navigation);
	}

	@Override
	public long addUndirectedEdge(String sourcenode, String destnode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public long addUndirectedEdge(String source, String target, double weight) {
		throw new UnsupportedOperationException();
	}
	
	public void addUndirectedSimpleEdge(long edge, long source, long target) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public long addUndirectedSimpleEdge(long v1, long v2) {
		throw new UnsupportedOperationException();
	}
	
	

}
