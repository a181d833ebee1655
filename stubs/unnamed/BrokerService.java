/* Stand-in for the service side of Play services' IGmsServiceBroker; the app never reaches it. */
package unnamed;

public interface BrokerService extends IGmsServiceBroker {}
