// Stand-in for Sentry's SentryEnvelope, under the app's name core.Envelope.
package core;

public class Envelope {
}
