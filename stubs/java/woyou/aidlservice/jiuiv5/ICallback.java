/*
 * Plain stand-in for the built-in printer service's ICallback, written for this app since no
 * registry serves the printer SDK.
 */
package woyou.aidlservice.jiuiv5;

/** The callback type of the printer's calls; the app passes none (null), so it has no members here. */
public interface ICallback {
}
