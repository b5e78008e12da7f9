// Stand-in for the conference SDK's older Java layer (class TupCallLocalQos), written from its callers.
package object;

/**
 * An event bean of the older call layer; no caller looks inside it.
 */
public class TupCallLocalQos {
}
