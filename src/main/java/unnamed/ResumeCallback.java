package unnamed;

/** Resumes a suspended call with its result. */
public interface ResumeCallback<T> {
}
