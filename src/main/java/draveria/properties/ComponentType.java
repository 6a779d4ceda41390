/*
 * Kinds of network component an id can be tagged with, such as a gene or a transcription factor.
 */
package draveria.properties;

public enum ComponentType {
	GENE,TRANSCRIPTIONALFACTOR,REACTION, ENVIRONMENTALCONDITION, SIGNAL
}
