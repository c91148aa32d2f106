/*
 * An empty class with no fields or methods.
 */
package hc.acommon.ZView;

public class MySpinner  {
}
