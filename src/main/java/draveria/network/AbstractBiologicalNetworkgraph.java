package draveria.network;

import draveria.components.EdgeInfoContainer;
import draveria.components.EdgeType;

import grph.Grph;
import grph.in_memory.InMemoryGrph;

import it.unimi.dsi.fastutil.longs.Long2ObjectRBTreeMap;
import it.unimi.dsi.fastutil.longs.LongBidirectionalIterator;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pt.ornrocha.logutils.messagecomponents.LogMessageCenter;

import toools.collection.bigstuff.longset.LongCursor;
import toools.collection.bigstuff.longset.LongSet;

/**
 * Keeps the graph's numeric vertex and edge ids in step with node names. nodename2vertexid and
 * vertexid2nodename must always hold the same pairs. edgemap and edgenametoid hold the same
 * "source#target" keys.
 */
public abstract class AbstractBiologicalNetworkgraph extends InMemoryGrph {

	protected Object2LongOpenHashMap<String> nodename2vertexid;
	protected Long2ObjectRBTreeMap<String> vertexid2nodename;
	protected ObjectOpenHashSet<String> edgemap = null;
	protected Object2LongOpenHashMap<String> edgenametoid = null;
	protected ObjectArrayList<EdgeInfoContainer> edgeinfolist = null;
	protected String graphname;

	/**
	 * Navigation defaults to in_out.
	 */
	public AbstractBiologicalNetworkgraph(String name) {
		this(name, DIRECTION.in_out);
	}

	public AbstractBiologicalNetworkgraph(String name,
			Grph.DIRECTION navigation) {
		super(name, true, navigation);
		this.graphname = name;
		this.nodename2vertexid = new Object2LongOpenHashMap<String>();
		this.vertexid2nodename = new Long2ObjectRBTreeMap<String>();
		this.edgemap = new ObjectOpenHashSet<String>();
		this.edgeinfolist = new ObjectArrayList<EdgeInfoContainer>();
		this.edgenametoid = new Object2LongOpenHashMap<String>();
	}

	public String getGraphName() {
		return this.graphname;
	}

	/**
	 * Returns -1 when the name is unknown, so callers must test for it before using the id.
	 */
	public long getNodeIdentifier(String nodename) {
		if (this.nodename2vertexid.containsKey(nodename))
			return this.nodename2vertexid.getLong(nodename);
		else
			return -1;
	}

	/**
	 * An unknown name still gives -1 after the cast.
	 */
	public int getNodeIdentifierAsInt(String nodename) {
		return (int) this.getNodeIdentifier(nodename);
	}

	/**
	 * Adds a node with a unique name
	 * 
	 * @param name : node name
	 */
	public void addNode(String name) {
		// Repeated names are ignored, so a name always keeps the first vertex id it got.
		if (!this.nodename2vertexid.containsKey(name)) {
			long pos = super.getNextVertexAvailable();
			this.nodename2vertexid.addTo(name, pos);
			this.vertexid2nodename.put(pos, name);
			super.addVertex(pos);
		}
	}
	
	/**
	 * Checks if the vertex is already defined and if not then add
	 * @param name : node name
	 * @return vertex ID of the node
	 */
	public long checkAndAddNode(String name){
		// Works for both new and existing names; either way the returned id is the one stored for
		// the name.
		this.addNode(name);
		return this.nodename2vertexid.getLong(name);
	}

	/**
	 * Add a list of names (strings) to the graph
	 * 
	 * @param nameslist : node names
	 */
	public void addNodeList(List<String> nameslist) {
		Iterator<String> iterator = nameslist.iterator();
		while (iterator.hasNext()) {
			String id = iterator.next();
			this.addNode(id);
		}
	}

	/**
	 * Removes the node's edges to every neighbour before the vertex, then drops both name maps, so
	 * no edge info is left pointing at a removed name.
	 */
	public void removeNode(String name) {
		if (this.nodename2vertexid.containsKey(name)) {
			long id = this.nodename2vertexid.getLong(name);
			LongSet neig = super.getNeighbors(id);
			Iterator<LongCursor> ids=neig.iterator();
			while (ids.hasNext()) {
				
				long nextsource = ids.next().value;
				this.removeEdge(id, nextsource);
				this.removeEdge(nextsource, id);
			}
			super.removeVertex(id);
			this.vertexid2nodename.remove(id);
			this.nodename2vertexid.removeLong(name);

		}
	}

	/**
	 * Routes id-based removal through removeNode so the name maps stay in step; ids with no name
	 * are ignored.
	 */
	@Override
	public void removeVertex(long v) {
		if (this.vertexid2nodename.containsKey(v)) {
			this.removeNode(this.vertexid2nodename.get(v));
		}
	}

	public ArrayList<String> getNodeNames() {
		ArrayList<String> res = new ArrayList<String>();
		// The tree map iterates keys in ascending order, so names come out sorted by vertex id.
		LongBidirectionalIterator iterator = this.vertexid2nodename.keySet()
				.iterator();
		while (iterator.hasNext()) {
			long id = iterator.nextLong();
			String name = this.vertexid2nodename.get(id);
			LogMessageCenter.getLogger().toClass(this.getClass())
					.addTraceMessage("Node id: " + id + " -> name: " + name);
			res.add(name);
		}
		return res;

	}
	
	/**
	 * Returns null rather than -1 when no edge has this name. An undirected edge is found under
	 * either order of its nodes.
	 */
	public Long getEdgeIdentifier(String sourcenode, String targetnode){
		String name=getEdgeName(sourcenode,targetnode);
		if(this.edgenametoid.containsKey(name))
			return this.edgenametoid.getLong(name);
		return null;
	}

	/**
	 * 
	 * @param source : source node name
	 * @param target : target node name
	 * @return edge ID
	 */
	public long addDirectedEdge(String source, String target) {

		// Missing endpoints are created first, so adding an edge can also add nodes.
		long sourceindex = checkAndAddNode(source);
		long targetindex = checkAndAddNode(target);
		String edgename = getEdgeName(source, target);
		// A repeated source/target pair returns the existing id and keeps the first edge's type
		// and weight. Because undirected edges register both "A#B" and "B#A", a directed B→A after
		// an undirected A–B returns the undirected edge's id.
		if (!this.edgemap.contains(edgename)) {
			long id = super.addDirectedSimpleEdge(sourceindex,targetindex);
			edgeinfolist.add(new EdgeInfoContainer(id, source, target));
			this.edgemap.add(edgename);
			this.edgenametoid.put(edgename,id);
			return id;

		}
		return this.edgenametoid.getLong(edgename);

	}
	
	/**
	 * 
	 * @param source : source node name
	 * @param target : target node name
	 * @param weight : value of weight to associate to edge
	 * @return edge ID
	 */
	public long addDirectedEdge(String source, String target, double weight) {

		// Like addDirectedEdge(String, String); the weight is stored only when the edge is new.
		long sourceindex = this.checkAndAddNode(source);
		long targetindex = this.checkAndAddNode(target);
		String edgename = getEdgeName(source, target);
		if (!this.edgemap.contains(edgename)) {
			long id = super.addDirectedSimpleEdge(sourceindex,targetindex);
			edgeinfolist.add(new EdgeInfoContainer(id, source, target,weight));
			this.edgemap.add(edgename);
			this.edgenametoid.put(edgename,id);
			return id;

		}
		return this.edgenametoid.getLong(edgename);

	}
	
	/**
	 * 
	 * @param source : source node name
	 * @param target : target node name
	 * @return edge ID
	 */
	public long addUndirectedEdge(String source, String target) {
		long sourceindex = this.checkAndAddNode(source);
		long targetindex = this.checkAndAddNode(target);
		// Checks both orders so A–B and B–A are one edge; both names then map to the same id. An
		// edge that already joins them in either order, directed or not, gives its own id.
		if (!this.edgemap.contains(getEdgeName(source, target))
				&& !this.edgemap.contains(getEdgeName(target, source))) {

			long id = super.addUndirectedSimpleEdge(sourceindex,targetindex);
			edgeinfolist.add(new EdgeInfoContainer(id, source, target,
					EdgeType.undirected));
			String s2t = getEdgeName(source, target);
			String t2s = getEdgeName(target, source);
			this.edgemap.add(s2t);
			this.edgemap.add(t2s);
			this.edgenametoid.put(s2t, id);
			this.edgenametoid.put(t2s, id);
			return id;
		}
		return this.edgenametoid.getLong(this.edgemap.contains(getEdgeName(source, target)) ? getEdgeName(source, target) : getEdgeName(target, source));
	}
	
	/**
	 * 
	 * @param source : source node name
	 * @param target : target node name
	 * @param weight : value of weight to associate to edge
	 * @return edge ID
	 */
	public long addUndirectedEdge(String source, String target, double weight) {
		long sourceindex = this.checkAndAddNode(source);
		long targetindex = this.checkAndAddNode(target);
		// Like addUndirectedEdge(String, String); the weight is stored only when the edge is new.
		if (!this.edgemap.contains(getEdgeName(source, target)) && !this.edgemap.contains(getEdgeName(target, source))) {

			long id = super.addUndirectedSimpleEdge(sourceindex, targetindex);
			this.edgeinfolist.add(new EdgeInfoContainer(id, source, target,
					EdgeType.undirected,weight));
			String s2t = getEdgeName(source, target);
			String t2s = getEdgeName(target, source);
			this.edgemap.add(s2t);
			this.edgemap.add(t2s);
			this.edgenametoid.put(s2t, id);
			this.edgenametoid.put(t2s, id);
			return id;
		}
		return this.edgenametoid.getLong(this.edgemap.contains(getEdgeName(source, target)) ? getEdgeName(source, target) : getEdgeName(target, source));
	}
	

	/**
	 * Removes a directed or undirected edge based on node names. For directed
	 * edges, if the edge is defined in other direction the edge wont be
	 * removed.
	 * 
	 * @param sourcenode
	 * @param targetnode
	 */
	public void removeEdge(String sourcenode, String targetnode) {
		// Does nothing if either name is unknown.
		if (this.nodename2vertexid.containsKey(sourcenode) && this.nodename2vertexid.containsKey(targetnode)) {
			long sourceid = this.nodename2vertexid.getLong(sourcenode);
			long targetid = this.nodename2vertexid.getLong(targetnode);
			this.removeEdge(sourceid, targetid);
		}
		
	}

	/**
	 * Removes every edge joining u and v, not just one, along with each edge's info entry and
	 * names.
	 */
	public void removeEdge(long u, long v) {
		if (this.vertexid2nodename.containsKey(u) && this.vertexid2nodename.containsKey(v)) {
			LongSet link = this.getEdgesConnecting(u, v);
			if (!link.isEmpty()) {
				Iterator<LongCursor> ids = link.iterator();
				while (ids.hasNext()) {
					long edgeids = ids.next().value;
					super.removeEdge(edgeids);
					this.removeEdgeInfoContainer(edgeids);

				}
			}
		}

	}

	@Override
	public void removeEdge(long edge) {
		if (super.getEdges().contains(edge)) {
			long sourceind = super.getOneVertex(edge);
			long targetind = super.getTheOtherVertex(edge, sourceind);
			this.removeEdge(sourceind, targetind);
		}
	}

	/**
	 * Linear scan over the edge list, stopping at the first matching id. For undirected edges both
	 * "s#t" and "t#s" keys are dropped; for directed edges only "s#t".
	 */
	private void removeEdgeInfoContainer(long id) {
		Iterator<EdgeInfoContainer> iterator = this.edgeinfolist.iterator();
		while (iterator.hasNext()) {
			EdgeInfoContainer info = iterator.next();
			if (info.getEdgeID() == id) {

				if (info.getTypeofEdge().equals(EdgeType.undirected)) {
					this.edgenametoid.removeLong(getEdgeName(
							info.getSourceNodeName(), info.getTargetNodeName()));
					this.edgenametoid.removeLong(getEdgeName(
							info.getTargetNodeName(), info.getSourceNodeName()));
					this.edgemap.remove(getEdgeName(
							info.getSourceNodeName(), info.getTargetNodeName()));
					this.edgemap.remove(getEdgeName(
							info.getTargetNodeName(), info.getSourceNodeName()));
				} else {
					this.edgenametoid.removeLong(getEdgeName(
							info.getSourceNodeName(), info.getTargetNodeName()));
					this.edgemap.remove(getEdgeName(
							info.getSourceNodeName(), info.getTargetNodeName()));
				}

				this.edgeinfolist.remove(info);
				break;
			}
		}
	}

	/**
	 * A shallow copy: the list can be changed freely, but the containers are shared with the
	 * graph.
	 */
	public ObjectArrayList<EdgeInfoContainer> getEdgesInformation() {

		return this.edgeinfolist.clone();
	}
	
	
	/**
	 * res[i] is the in-degree of vertex id i, for i from 0 to the highest vertex id; the id of a
	 * removed node gives 0.
	 */
	public int[] getNodesInDegreeArray(){
		int numbernodes=this.vertexid2nodename.isEmpty() ? 0 : (int) this.vertexid2nodename.lastLongKey()+1;
		int[] res=new int[numbernodes];
		for(int i=0;i<numbernodes; i++){
			long indeg=this.vertexid2nodename.containsKey(i) ? this.getVertexDegree(i, TYPE.vertex, DIRECTION.in) : 0;
			res[i]=(int) indeg;
		}
		return res;
	}
	
	/**
	 * res[i] is the out-degree of vertex id i, for i from 0 to the highest vertex id; the id of a
	 * removed node gives 0.
	 */
	public int[] getNodesOutDegreeArray(){
		int numbernodes=this.vertexid2nodename.isEmpty() ? 0 : (int) this.vertexid2nodename.lastLongKey()+1;
		int[] res=new int[numbernodes];
		for(int i=0;i<numbernodes; i++){
			long outdeg=this.vertexid2nodename.containsKey(i) ? this.getVertexDegree(i, TYPE.vertex, DIRECTION.out) : 0;
			res[i]=(int) outdeg;
		}
		return res;
	}
	
	/**
	 * Key used for edge lookup, e.g. ("A", "B") gives "A#B"; order matters, so ("B", "A") gives
	 * "B#A".
	 */
	public static String getEdgeName(String sourcenode, String targetnode){
		return sourcenode+"#"+targetnode;
	}

}
