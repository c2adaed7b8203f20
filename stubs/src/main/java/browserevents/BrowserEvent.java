// Stand-in for Smaato's browserevents.BrowserEvent (not served): the browser event type that evtetec.SmaatoRegistryConsumer hands on.
package browserevents;

public class BrowserEvent {
}
