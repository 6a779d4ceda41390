/*
 * Graph variant that refuses directed edges: each directed-edge adder declared here, by node name
 * or by tail and head ids, with or without weight, throws UnsupportedOperationException. Edges can
 * come only from adders it does not override.
 */
package draveria.network;

public class ExclusiveUndirectedBiologicalNetworkGraph extends AbstractBiologicalNetworkgraph{

	public ExclusiveUndirectedBiologicalNetworkGraph(String name) {
		super(name);
	}

	public ExclusiveUndirectedBiologicalNetworkGraph(String name,
			DIRECTION navigation) {
		super(name, navigation);
	}

	@Override
	public long addDirectedEdge(String source, String target) {
		throw new UnsupportedOperationException();
	}

	@Override
	public long addDirectedEdge(String source, String target, double weight) {
		throw new UnsupportedOperationException();
	}
	
	public void addDirectedSimpleEdge(long tail, long edge, long head) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public long addDirectedSimpleEdge(long tail, long head) {
		throw new UnsupportedOperationException();
	}

	
	
}
