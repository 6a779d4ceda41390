/*
 * Checked exception for a value outside an allowed range; each numeric constructor builds the
 * message from the value and the limits, so the int values 5, 0 and 3 give "Value 5 out of allowed
 * range values [0, 3]".
 */
package draveria.components.exceptions;

public class ValueOutOfRangeException extends Exception{
private static final long serialVersionUID = 1L;

public ValueOutOfRangeException(String msg){
	super(msg);
}
	
public ValueOutOfRangeException(double value, double lowerlimit, double upperlimit){
	super("Value "+value+" out of allowed range values ["+lowerlimit+", "+upperlimit+"]");
}

public ValueOutOfRangeException(int value, int lowerlimit, int upperlimit){
	super("Value "+value+" out of allowed range values ["+lowerlimit+", "+upperlimit+"]");
}

public ValueOutOfRangeException(long value, long lowerlimit, long upperlimit){
	super("Value "+value+" out of allowed range values ["+lowerlimit+", "+upperlimit+"]");
}


}
