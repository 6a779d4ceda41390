package grph.properties;

/**
 * Stand-in for Grph's property listener, which no registry serves here.
 */
public interface PropertyListener {

	void valueChanged(Property p, long id);

}
