package reader;

/**
 * Describes the data that a ReadableSource reads.
 */
public class DataSpec {
}
