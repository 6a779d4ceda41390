package grph;

/**
 * Stand-in for the Grph graph library, which no registry serves here: only the nested enums that
 * the project uses. InMemoryGrph holds the graph itself.
 */
public abstract class Grph {

	public enum DIRECTION {
		in, out, in_out
	}

	public enum TYPE {
		vertex, edge
	}

}
