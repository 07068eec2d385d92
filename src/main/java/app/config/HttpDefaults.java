/*
 * Supplies fixed default connection settings built around a placeholder endpoint, with plain
 * security and plain protocol modes.
 */
package app.config;

import network.Endpoint;

import connection.ConnectionConfig;
import connection.ProtocolMode;
import connection.SecurityMode;

/**
 * Built-in connection settings.
 */
public abstract class HttpDefaults {
  /** Placeholder endpoint that names no real host. */
  public static final Endpoint PLACEHOLDER_HOST = new Endpoint(0, "127.0.0.255", "no-host");

  /**
   * Static fields initialize in textual order, so PLACEHOLDER_HOST must stay declared above this
   * field or it would be null here.
   */
  public static final ConnectionConfig DEFAULT_CONFIG =
      new ConnectionConfig(
          null, PLACEHOLDER_HOST, ConnectionConfig.endpoints, false, SecurityMode.PLAIN,
          ProtocolMode.PLAIN);
}
