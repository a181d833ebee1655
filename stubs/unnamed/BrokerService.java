/* Stand-in for the service side of Play services' IGmsServiceBroker; no job reaches it. */
package unnamed;

public interface BrokerService extends IGmsServiceBroker {}
