package grph.in_memory;

import grph.Grph;
import grph.properties.Property;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import toools.collection.bigstuff.longset.LongSet;
import toools.math.LongMatrix;

/**
 * Stand-in for Grph's in-memory graph, which no registry serves here: a small graph with long
 * vertex and edge ids, directed and undirected edges. Only the members that the project calls.
 * Its own code never calls the methods that the project overrides, so the overrides do not
 * recurse.
 */
public class InMemoryGrph extends Grph {

	private record Edge(long a, long b, boolean directed) {
	}

	// vertex id -> ids of its incident edges; the keys are the vertices
	private final Long2ObjectOpenHashMap<LongOpenHashSet> incidences = new Long2ObjectOpenHashMap<>();
	private final Long2ObjectOpenHashMap<Edge> edges = new Long2ObjectOpenHashMap<>();
	private long nextedgeid = 0;
	private Property verticeslabel;
	private Property edgeslabel;

	public InMemoryGrph(String name, boolean b, DIRECTION navigation) {
	}

	public long getNextVertexAvailable() {
		long v = 0;
		while (this.incidences.containsKey(v))
			v++;
		return v;
	}

	public void addVertex(long v) {
		this.incidences.computeIfAbsent(v, k -> new LongOpenHashSet());
	}

	public void removeVertex(long v) {
		LongOpenHashSet incident = this.incidences.get(v);
		if (incident != null) {
			for (long e : incident.toLongArray())
				this.deleteEdge(e);
			this.incidences.remove(v);
		}
	}

	public long addDirectedSimpleEdge(long tail, long head) {
		return this.createEdge(tail, head, true);
	}

	public long addUndirectedSimpleEdge(long a, long b) {
		return this.createEdge(a, b, false);
	}

	private long createEdge(long a, long b, boolean directed) {
		long e = this.nextedgeid++;
		this.edges.put(e, new Edge(a, b, directed));
		this.incidences.computeIfAbsent(a, k -> new LongOpenHashSet()).add(e);
		this.incidences.computeIfAbsent(b, k -> new LongOpenHashSet()).add(e);
		return e;
	}

	public void removeEdge(long e) {
		this.deleteEdge(e);
	}

	private void deleteEdge(long e) {
		Edge edge = this.edges.remove(e);
		if (edge != null) {
			this.incidences.get(edge.a()).remove(e);
			this.incidences.get(edge.b()).remove(e);
		}
	}

	public LongSet getEdges() {
		return new LongSet(new LongOpenHashSet(this.edges.keySet()));
	}

	/**
	 * The tail of a directed edge, the first end of an undirected one.
	 */
	public long getOneVertex(long e) {
		return this.edges.get(e).a();
	}

	public long getTheOtherVertex(long e, long v) {
		Edge edge = this.edges.get(e);
		if (edge.a() == v)
			return edge.b();
		if (edge.b() == v)
			return edge.a();
		throw new IllegalArgumentException("vertex " + v + " is not an end of edge " + e);
	}

	private boolean leadsFrom(Edge edge, long u, long v) {
		return (edge.a() == u && edge.b() == v) || (!edge.directed() && edge.a() == v && edge.b() == u);
	}

	/**
	 * The edges leading from u to v: directed u->v and undirected u-v, not directed v->u.
	 */
	public LongSet getEdgesConnecting(long u, long v) {
		return new LongSet(this.edgesLeading(u, v));
	}

	private LongOpenHashSet edgesLeading(long u, long v) {
		LongOpenHashSet res = new LongOpenHashSet();
		LongOpenHashSet incident = this.incidences.get(u);
		if (incident != null)
			for (long e : incident)
				if (this.leadsFrom(this.edges.get(e), u, v))
					res.add(e);
		return res;
	}

	/**
	 * Every vertex joined to v by an edge in either direction, in a fresh set.
	 */
	public LongSet getNeighbors(long v) {
		LongOpenHashSet res = new LongOpenHashSet();
		for (long e : this.incidences.get(v))
			res.add(this.getTheOtherVertex(e, v));
		return new LongSet(res);
	}

	public boolean isUndirectedSimpleEdge(long u, long v) {
		for (long e : this.edgesLeading(u, v))
			if (!this.edges.get(e).directed())
				return true;
		return false;
	}

	public long getNumberOfVertices() {
		return this.incidences.size();
	}

	public long getNumberOfEdges() {
		return this.edges.size();
	}

	/**
	 * TYPE.vertex counts distinct neighbours, TYPE.edge counts edges. An undirected edge counts as
	 * both in and out.
	 */
	public long getVertexDegree(long v, TYPE type, DIRECTION dir) {
		LongOpenHashSet neighbours = new LongOpenHashSet();
		long count = 0;
		for (long e : this.incidences.get(v)) {
			Edge edge = this.edges.get(e);
			boolean out = !edge.directed() || edge.a() == v;
			boolean in = !edge.directed() || edge.b() == v;
			if ((dir == DIRECTION.out && out) || (dir == DIRECTION.in && in) || dir == DIRECTION.in_out) {
				count++;
				neighbours.add(this.getTheOtherVertex(e, v));
			}
		}
		return type == TYPE.edge ? count : neighbours.size();
	}

	/**
	 * Entry [u][v] is the number of edges leading from u to v, indexed by vertex id.
	 */
	public LongMatrix getAdjacencyMatrix() {
		int size = 0;
		for (long v : this.incidences.keySet())
			size = Math.max(size, (int) v + 1);
		LongMatrix m = new LongMatrix(size, size);
		for (Edge edge : this.edges.values()) {
			int a = (int) edge.a();
			int b = (int) edge.b();
			m.set(a, b, m.get(a, b) + 1);
			if (!edge.directed() && a != b)
				m.set(b, a, m.get(b, a) + 1);
		}
		return m;
	}

	public void setVerticesLabel(Property p) {
		this.verticeslabel = p;
	}

	public void setEdgesLabel(Property p) {
		this.edgeslabel = p;
	}

}
