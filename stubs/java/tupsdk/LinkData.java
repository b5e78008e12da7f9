// Stand-in for the conference SDK's older Java layer (class LinkData), written from its callers.
package tupsdk;

/**
 * Debug link data of the older call layer; no caller looks inside it.
 */
public class LinkData {
}
