// Stand-in for the conference SDK's older Java layer (class OnLineState), written from its callers.
package object;

/**
 * An event bean of the older call layer; no caller looks inside it.
 */
public class OnLineState {
}
