// Prints the API-35 ids of platform resources that Debian's API-29 framework-res.apk lacks.
// Run with android-all on the class path: java -cp android-all.jar FrameworkIds.java attr/lStar color/x ...
// Output: one "type name 0xid" line per resource found.
public class FrameworkIds {
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            String[] parts = arg.split("/", 2);
            try {
                Class<?> type = Class.forName("android.R$" + parts[0]);
                int id = type.getField(parts[1].replace('.', '_')).getInt(null);
                System.out.printf("%s %s 0x%08x%n", parts[0], parts[1], id);
            } catch (ReflectiveOperationException e) {
                System.err.println("not in android-all: " + arg);
            }
        }
    }
}
