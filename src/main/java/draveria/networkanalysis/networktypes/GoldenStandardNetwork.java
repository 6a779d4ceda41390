/*
 * Builds a directed regulatory network from tab-separated rows of source, target and effect, and
 * stores each edge's TFRegulatoryEffect in an EdgeRegulatoryEffectProperty keyed by the edge id.
 * The loaders read columns 0, 1 and 2, skip rows without exactly three fields, and send each
 * remaining row through addRegulatoryInteraction, which drops self-loops unless autoregulation was
 * enabled. Edges whose effect is NONE stay in the graph but count as negative, and
 * getEdgeIdentifier hides them.
 */
package draveria.networkanalysis.networktypes;

import draveria.components.TFRegulatoryEffect;
import draveria.io.readers.TSVNetworkReader;
import draveria.network.ExclusiveDirectedBiologicalNetworkGraph;
import draveria.properties.EdgeRegulatoryEffectProperty;

import java.util.ArrayList;

public class GoldenStandardNetwork extends ExclusiveDirectedBiologicalNetworkGraph{


	/**
	 * Holds one effect per edge id returned by addDirectedEdge; it is named after the graph with
	 * ".interactions" appended.
	 */
	private EdgeRegulatoryEffectProperty edgeinteractions=null;
	private boolean allowautoregulation=false;
	
	public GoldenStandardNetwork(String name) {
		super(name);
		this.edgeinteractions=new EdgeRegulatoryEffectProperty(name+".interactions");
	}
	
	/**
	 * Chains to the one-argument constructor first, so the effect property exists before the flag
	 * is set.
	 */
	public GoldenStandardNetwork(String name, boolean withautoregulation) {
		this(name);
		this.allowautoregulation=withautoregulation;
	}
	
	
	
	public boolean isAllowautoregulation() {
		return allowautoregulation;
	}


	
	
	public int numberPositiveInteractions(){
		return this.edgeinteractions.countNumberPositiveInteractions();	
	}
	
	

	public int numberNegativeInteractions(){
		return this.edgeinteractions.countNumberNegativeInteractions();
		
	}
	
	public void addRegulatoryInteraction(String sourcenode, String targetnode, TFRegulatoryEffect effect){
		boolean add=true;
		// A self-loop such as A -> A is skipped only when autoregulation is off; no edge is
		// created and no effect is stored.
		if(!this.allowautoregulation)
			if(sourcenode.equals(targetnode))
				add=false;
		
		if(add){
			// The new edge's id is the key that links the graph edge to its effect.
			long id=this.addDirectedEdge(sourcenode, targetnode);
			this.edgeinteractions.setValue(id, effect);
		}
	}
	
	public boolean isPositiveInteraction(String sourcenode, String targetnode){
		// Returns false when no such edge exists; otherwise the result is false for a NONE or
		// unset effect and true for any other effect.
		if(!edgemap.contains(getEdgeName(sourcenode, targetnode)))
			return false;
		else{
			long id=this.edgenametoid.getLong(getEdgeName(sourcenode, targetnode));
			return this.edgeinteractions.isPositiveInteraction(id);
		}
	}
	
	
	
	@Override
	public Long getEdgeIdentifier(String sourcenode, String targetnode) {
		String name=getEdgeName(sourcenode, targetnode);
		// Returns null both for unknown edges and for edges whose effect is NONE, so callers
		// looking up ids see only positive edges.
		if(this.edgenametoid.containsKey(name) && this.isPositiveInteraction(sourcenode, targetnode))
			return this.edgenametoid.getLong(name);
		else
			return null;
	}
	
	
	/**
	 * Uses the one-argument constructor, so graphs loaded here always have autoregulation
	 * disabled.
	 */
	public static GoldenStandardNetwork loadFromTSVFile(String filepath, String graphname){
		TSVNetworkReader reader=new TSVNetworkReader(filepath,0,1, 2);
		GoldenStandardNetwork graph=new GoldenStandardNetwork(graphname);
		ArrayList<String[]> data=reader.parseRows();
		
		for(int i=0;i<data.size();i++){
			String[] linedata=data.get(i);
			// Rows with fewer or more than three fields are skipped without any message.
			if(linedata.length==3)
				graph.addRegulatoryInteraction(linedata[0], linedata[1], TFRegulatoryEffect.getRegulatoryEffectFromString(linedata[2]));
		}
		
		return graph;
	}
	
	/**
	 * Same loading loop as above, but the graph gets a fixed name and the caller chooses whether
	 * self-loops are kept.
	 */
	public static GoldenStandardNetwork loadFromTSVFile(String filepath, boolean autoreg){
		TSVNetworkReader reader=new TSVNetworkReader(filepath,0,1, 2);
		GoldenStandardNetwork graph=new GoldenStandardNetwork("Golden standard network", autoreg);
		ArrayList<String[]> data=reader.parseRows();
		
		for(int i=0;i<data.size();i++){
			String[] linedata=data.get(i);
			if(linedata.length==3)
				graph.addRegulatoryInteraction(linedata[0], linedata[1], TFRegulatoryEffect.getRegulatoryEffectFromString(linedata[2]));
		}
		
		return graph;
	}
	
	
	public static GoldenStandardNetwork loadFromTSVFile(String filepath){
		return loadFromTSVFile(filepath,"Golden standard network");
	}


	
	
	public static void main(String [] args){
		String file="/home/jdoe/discodados/Resultados_biclustering/m3ddata_annotated/Genes_Info/RegulonDB_TFTF_TFGENE_without_autoregulation.tsv";
		
		GoldenStandardNetwork net=GoldenStandardNetwork.loadFromTSVFile(file, "teste");
		
		net.getNodeNames();
		
	}
	


	
}
