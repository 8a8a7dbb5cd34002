// Stand-in for the services library's API client type; GoogleApiClient is one.
package app.lib.services.common.api.client;

public interface ApiClient {
    boolean isConnected();
}
