/*
 * Base class for evaluations against a golden standard network. The constructor copies that
 * network's vertex count, adjacency matrix, in- and out-degree arrays, autoregulation flag and
 * node names into protected fields, and subclasses use them in run(). Because this happens in the
 * base constructor, the fields are set before any subclass constructor body runs.
 */
package draveria.networkanalysis.evaluators;

import draveria.networkanalysis.networktypes.GoldenStandardNetwork;

import java.util.ArrayList;

import toools.math.LongMatrix;

public  abstract class Evaluator {

		protected GoldenStandardNetwork standard;
		protected int numbernodes=0;
		protected LongMatrix adjacencymatrix;
		protected int[] nodesindegree;
		protected int[] nodesoutdegree;
		protected boolean withautoregulation=false;
		protected ArrayList<String> goldennodenames=null;
		
		public Evaluator(GoldenStandardNetwork goldennet){
			this.standard=goldennet;
			loadGoldenStandardInformation();
		}

		private void loadGoldenStandardInformation(){
			this.numbernodes=(int)standard.getNumberOfVertices();
			this.adjacencymatrix=standard.getAdjacencyMatrix();
			this.nodesindegree=standard.getNodesInDegreeArray();
			this.nodesoutdegree=standard.getNodesOutDegreeArray();
			this.withautoregulation=standard.isAllowautoregulation();
			this.goldennodenames=standard.getNodeNames();
		}
		
		public abstract void run() throws Exception;
}
