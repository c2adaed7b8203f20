// Stand-in for Smaato's VAST player listener (not served), under the merged name that app/vast/callbacks gives it: only the members that app/vast/callbacks use; none does any work.
package app.vast.callbacks;

public interface CollapseBackupLog {
}
