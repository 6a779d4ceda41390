/*
 * Builds a named graph on InMemoryGrph where nodes and edges are addressed by string names, with
 * two-way maps between names and numeric vertex and edge ids, plus label properties that show
 * those names. An edge's name is "source#dest" from getEdgeName, and three name sets decide
 * whether a new edge is a duplicate. Until the first directed edge, undirected edges are tracked
 * in storepartialedges and storeremainundirected. After that, havedirectededges is set, those sets
 * are merged into storealledges, and every add checks storealledges instead. The removal methods
 * undo the maps, sets and labels that the add methods fill.
 */
package draveria.network;

import grph.in_memory.InMemoryGrph;
import grph.properties.StringProperty;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectRBTreeMap;
import it.unimi.dsi.fastutil.longs.LongBidirectionalIterator;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.util.ArrayList;
import java.util.List;

import pt.ornrocha.logutils.messagecomponents.LogMessageCenter;

import toools.collection.bigstuff.longset.LongCursor;
import toools.collection.bigstuff.longset.LongSet;

public abstract class AbstractBiologicalNetworkgraph_original extends InMemoryGrph{

	protected Object2LongOpenHashMap<String> nodename2vertexid;
	/**
	 * A sorted tree, so keys iterate in ascending vertex id and lastLongKey is the highest id,
	 * which getNameOfNodesList and the degree arrays rely on.
	 */
	protected Long2ObjectRBTreeMap<String> vertexid2nodename;
	protected Object2LongOpenHashMap<String> edgename2edgeid;
	protected Long2ObjectOpenHashMap<String> edgeid2edgename;
	/**
	 * Canonical names of undirected edges added while no directed edge exists, with the node of
	 * larger vertex id first; storeremainundirected holds the reverse name of each.
	 */
	protected ObjectOpenHashSet<String> storepartialedges;
	protected ObjectOpenHashSet<String> storeremainundirected;
	/**
	 * Edge names used once directed edges exist; an undirected edge contributes both of its
	 * orientations here.
	 */
	protected ObjectOpenHashSet<String> storealledges;
	protected String name;
	protected StringProperty nodelabels=null;
	protected StringProperty edgelabels=null;
	protected boolean havedirectededges=false;
	
	public AbstractBiologicalNetworkgraph_original(String name){
		this(name,DIRECTION.in_out);
	}
	public AbstractBiologicalNetworkgraph_original(String name, DIRECTION navigation){
		super(name,true,navigation);
		nodename2vertexid=new Object2LongOpenHashMap<>();
		vertexid2nodename=new Long2ObjectRBTreeMap<>();
		edgename2edgeid=new Object2LongOpenHashMap<>();
		edgeid2edgename=new Long2ObjectOpenHashMap<>();
		storepartialedges=new ObjectOpenHashSet<>();
		storeremainundirected=new ObjectOpenHashSet<>();
		storealledges=new ObjectOpenHashSet<>();
		this.name=name;
		this.nodelabels=new StringProperty(name+".node_labels");
		this.edgelabels=new StringProperty(name+".edge_labels");
		this.setVerticesLabel(nodelabels);
		this.setEdgesLabel(edgelabels);
	}

	
	public String getNameOfGraph(){
		return this.name;
	}
	
	
	public int getIndexOfNodeName(String nodename){
		if(this.nodename2vertexid.containsKey(nodename)){
			return (int)this.nodename2vertexid.getLong(nodename);
		}
		else{
			return -1;
		}
	}

	
	/**
	 * A name already present is ignored, so each name maps to exactly one vertex; a new name takes
	 * the next free vertex id and goes into both maps and the label property.
	 */
	public void addNode(String name){
		if(!this.nodename2vertexid.containsKey(name)){
			long pos=super.getNextVertexAvailable();
			this.nodename2vertexid.addTo(name, pos);
			this.vertexid2nodename.put(pos, name);
			super.addVertex(pos);
			this.nodelabels.setValue(pos, name);
		}
	}
	
	
	/**
	 * Both edge adders call this, so their endpoints always exist as vertices before the edge is
	 * created.
	 */
	public long checkAndAddNode(String name){
		addNode(name);
		return this.nodename2vertexid.getLong(name);
	}

	
	public void addNodeList(List<String> nameslist){
		for(String id:nameslist){
			addNode(id);
		}
	}
	
	public long getNodeIdentifier(String nodename){
		if(this.nodename2vertexid.containsKey(nodename)){
			return this.nodename2vertexid.getLong(nodename);
		}
		return -1;
	}
	

	/**
	 * Edges to every neighbour are removed in both directions while the name is still in
	 * vertexid2nodename, because removeEdge(long,long) does nothing for an id missing from that
	 * map.
	 */
	public void removeNode(String name){
		if(this.nodename2vertexid.containsKey(name)){
			long id=this.nodename2vertexid.getLong(name);
			LongSet neig=getNeighbors(id);
			for(LongCursor ids:neig){
				removeEdge(id, ids.value);
				removeEdge(ids.value, id);
			}
			super.removeVertex(id);
			this.vertexid2nodename.remove(id);
			this.nodename2vertexid.removeLong(name);
			this.nodelabels.unset(id);
		}
	}
	
	
	/**
	 * Follows ascending vertex id by walking the sorted keys of vertexid2nodename, and writes each
	 * id-name pair as a trace message.
	 */
	public ArrayList<String> getNameOfNodesList(){
		ArrayList<String> res=new ArrayList<>();
		LongBidirectionalIterator iterator= vertexid2nodename.keySet().iterator();
		while (iterator.hasNext()) {
			long id = iterator.nextLong();
			String name=this.vertexid2nodename.get(id);
			LogMessageCenter.getLogger().toClass(this.getClass()).addTraceMessage(id+" -> "+name);
			res.add(name);
		}
		return res;
	}
	
	
	/**
	 * Adds at most one edge per source#dest name: repeating a call does nothing, the reverse B#A
	 * is a separate edge, and an undirected edge between the same nodes blocks it because both its
	 * names are in storealledges.
	 */
	public void addDirectedEdge(String sourcenode, String destnode){
		long possource=checkAndAddNode(sourcenode);
		long posdest=checkAndAddNode(destnode);
		String edgename=getEdgeName(sourcenode, destnode);
		// This must run before the check below and before this edge's name is added, because
		// startDirectedGraphFlag only copies names while storealledges is still empty.
		if(!havedirectededges){
			this.havedirectededges=true;
			startDirectedGraphFlag();
		}
		if(!this.storealledges.contains(edgename)){
			long id=super.addDirectedSimpleEdge(possource, posdest);
			this.edgename2edgeid.put(edgename,id);
			this.edgeid2edgename.put(id, edgename);
			this.edgelabels.setValue(id, edgename);
			this.storealledges.add(edgename);
		}
	}
	
	// On the first directed edge, moves the names of the existing undirected edges into storealledges
	private void startDirectedGraphFlag(){
		if(this.storealledges.size()==0){
			if(this.storepartialedges.size()>0){
				this.storealledges.addAll(storepartialedges);
				if(this.storeremainundirected.size()>0){
					this.storealledges.addAll(storeremainundirected);
				}
			}
		}
	}
	
	/**
	 * Chooses the duplicate check by mode: the partial and remain sets before any directed edge,
	 * storealledges afterwards.
	 */
	public void addUndirectedEdge(String sourcenode, String destnode){
		if(this.havedirectededges){
			addUndirectedEdgeExistingDirectedEdges(sourcenode,destnode);
		}
		else{
			addUndirectedEdgeWithoutDirectedEdges(sourcenode,destnode);
		}
	}
	
	
	
	private void addUndirectedEdgeExistingDirectedEdges(String sourcenode, String destnode){
		
		long possource=checkAndAddNode(sourcenode);
		long posdest=checkAndAddNode(destnode);

		String dirname=getEdgeName(sourcenode, destnode);
		String invname=getEdgeName(destnode, sourcenode);
		
		// Either orientation already present, from a directed or an undirected edge, blocks the
		// new undirected edge.
		if(this.storealledges.contains(dirname)){
			return;
		}
		if(this.storealledges.contains(invname)){
			return;
		}
		
		long id=addUndirectedSimpleEdge(possource, posdest);
		this.edgename2edgeid.put(dirname,id);
		this.edgeid2edgename.put(id, dirname);
		this.edgelabels.setValue(id, dirname);

		// Both orientations are recorded, so a later directed edge either way, or the same
		// undirected edge with its arguments swapped, is skipped.
		this.storealledges.add(dirname);
		this.storealledges.add(invname);
	}
	
	
	private void addUndirectedEdgeWithoutDirectedEdges(String sourcenode, String destnode){
		
		long possource=checkAndAddNode(sourcenode);
		long posdest=checkAndAddNode(destnode);

		String edgename=null;
		String remain=null;
		// The node with the larger vertex id always comes first, so with A as vertex 0 and B as
		// vertex 1, both (A,B) and (B,A) give edgename B#A and remain A#B, and the second call is
		// skipped.
		if(possource>posdest){
			edgename=getEdgeName(sourcenode, destnode);
			remain=getEdgeName(destnode,sourcenode);
		}
		else{
			edgename=getEdgeName(destnode, sourcenode);
			remain=getEdgeName(sourcenode,destnode);
		}
		
		if(!this.storepartialedges.contains(edgename)){
			long id=addUndirectedSimpleEdge(possource, posdest);
			this.edgename2edgeid.put(edgename,id);
			this.edgeid2edgename.put(id, edgename);
			this.edgelabels.setValue(id, edgename);
			this.storepartialedges.add(edgename);
			this.storeremainundirected.add(remain);
		}
	}
	


	public void removeEdge(String sourcenode, String destnode){
		if(this.nodename2vertexid.containsKey(sourcenode) && this.nodename2vertexid.containsKey(destnode)){
			removeEdge(this.nodename2vertexid.getLong(sourcenode),this.nodename2vertexid.getLong(destnode));
		}
	}
	
	
	public void removeEdge(long u, long v){
		if(this.vertexid2nodename.containsKey(u) && this.vertexid2nodename.containsKey(v)){
			LongSet link=getEdgesConnecting(u, v);
			if(!link.isEmpty()){
				String node1=this.vertexid2nodename.get(u);
				String node2=this.vertexid2nodename.get(v);
				String edgedir=getEdgeName(node1,node2);
				boolean undirect=isUndirectedSimpleEdge(u, v);
				
				// An undirected edge was stored under one canonical name, so both orientations are
				// tried in storepartialedges, and both names are cleared from storealledges.
				if(undirect){
					String edgeinv=getEdgeName(node2, node1);
					if(this.storepartialedges.contains(edgedir)){
						this.storepartialedges.remove(edgedir);
						this.storeremainundirected.remove(edgeinv);
					}
					else if(this.storepartialedges.contains(edgeinv)){
						this.storepartialedges.remove(edgeinv);
						this.storeremainundirected.remove(edgedir);
					}		
					
					if(this.storealledges.contains(edgedir)){
						this.storealledges.remove(edgedir);
					}
					if(this.storealledges.contains(edgeinv)){
						this.storealledges.remove(edgeinv);
					}
				}
				else{
					if(this.storealledges.contains(edgedir)){
						this.storealledges.remove(edgedir);
					}
				}
				
				for (LongCursor edgeids : link) {
					super.removeEdge(edgeids.value);
					String name=this.edgeid2edgename.get(edgeids.value);
					this.edgeid2edgename.remove(edgeids.value);
					this.edgename2edgeid.removeLong(name);
					this.edgelabels.unset(edgeids.value);
				}
			}
		}
	}
	
	
	public int[] getNodesInDegreeArray(){
		// With vertex ids 0, 1 and 3 the array has length 4; an empty graph gives an empty array.
		int numbernodes=this.vertexid2nodename.isEmpty() ? 0 : (int)this.vertexid2nodename.lastLongKey()+1;
		int[] res=new int[numbernodes];
		// Position i holds the in-degree of vertex id i, up to the highest id; a removed node's id
		// gives 0.
		for(int i=0;i<numbernodes;i++){
			long indeg=this.vertexid2nodename.containsKey(i) ? getVertexDegree(i,TYPE.vertex,DIRECTION.in) : 0;
			res[i]=(int)indeg;
		}
		return res;
	}
	
	
	public int[] getNodesOutDegreeArray(){
		
		int numbernodes=this.vertexid2nodename.isEmpty() ? 0 : (int)this.vertexid2nodename.lastLongKey()+1;
		int[] res=new int[numbernodes];
		for(int i=0;i<numbernodes;i++){
			long outdeg=this.vertexid2nodename.containsKey(i) ? getVertexDegree(i,TYPE.vertex,DIRECTION.out) : 0;
			res[i]=(int)outdeg;
		}
		return res;
	}
	
	/**
	 * Order matters: getEdgeName("A","B") gives A#B, which differs from B#A, and this is how an
	 * edge's direction is kept in its name.
	 */
	public static String getEdgeName(String sourcenode, String destnode){
		return sourcenode+"#"+destnode;
	}
}
