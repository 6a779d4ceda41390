/*
 * Holds the data for one graph edge: its id, the names of its two end nodes, whether it is
 * directed, and a weight. Edges are ordered by weight alone, so sorting a list of them puts the
 * lightest first.
 */
package draveria.components;

public class EdgeInfoContainer implements Comparable<EdgeInfoContainer>{
	
	private long edgeid;
	private String sourcename;
	private String targetname;
	/**
	 * Constructors that take no edge type leave the edge directed, and those that take no weight
	 * leave it 0.
	 */
	private EdgeType edgetype=EdgeType.directed;
	private double weight=0;
	
	
	public EdgeInfoContainer(long id, String sourcename, String targetname){
		this.edgeid=id;
		this.sourcename=sourcename;
		this.targetname=targetname;
	}
	

public EdgeInfoContainer(long id, String sourcename, String targetname, double weight){
	this.edgeid=id;
	this.sourcename=sourcename;
	this.targetname=targetname;
	this.weight=weight;
	}

public EdgeInfoContainer(long id, String sourcename, String targetname, EdgeType edgetype) {
	this.edgeid=id;
	this.sourcename=sourcename;
	this.targetname=targetname;
	this.edgetype=edgetype;
}

public EdgeInfoContainer(long id, String sourcename, String targetname, EdgeType edgetype, double weight) {
	this.edgeid=id;
	this.sourcename=sourcename;
	this.targetname=targetname;
	this.edgetype=edgetype;
	this.weight=weight;
}

	
	public String getSourceNodeName(){return this.sourcename;}
	
	public String getTargetNodeName(){return this.targetname;}
	
	public long getEdgeID(){return this.edgeid;}
	
	/**
	 * Joins the two node names with "#", so source "A" and target "B" give "A#B", while the
	 * reverse edge gives "B#A".
	 */
	public String getEdgeName(){return this.sourcename+"#"+this.targetname;}
	
	public EdgeType getTypeofEdge(){return this.edgetype;}
	
	public double getWeight(){return this.weight;}

	@Override
	public int compareTo(EdgeInfoContainer o) {
		if(this.weight < o.getWeight()) return -1;
		if(this.weight > o.getWeight()) return 1;
		return 0;
	}
	
	
}
