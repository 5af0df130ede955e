package imaging;

/**
 * The report's debug switch, read and toggled by ReportBuilder.
 */
class ReportFlags {
    /**
     * One static switch, shared by every report in the running program.
     */
    static boolean debug;
}
