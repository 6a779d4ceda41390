/*
 * Tells whether an edge is directed or undirected; EdgeInfoContainer defaults to directed.
 */
package draveria.components;

public enum EdgeType {
	directed,
	undirected;
}
