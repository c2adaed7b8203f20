// Stand-in for APS's perf metrics model aps.metrics.PerfMetrics (not served): only the fields that app/metrics and aps/ set and read.
package aps.metrics;

public class PerfMetrics {
    public AdFetchEvent feEvent;
    public AdapterEvent adapterEvent;
    public AdClickEvent ceEvent;
    public PerfMetricsEvent beEvent;
    public ImpressionFiredEvent ieEvent;
    public VideoCompletedEvent vceEvent;
    public String info;
    public String id;
}
