package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches an object graph via reflection for a value accepted by a {@link ValueFinder},
 * up to a maximum depth. The path that led to a found value is cached per top level class
 * and replayed on later lookups.
 */
public class ReferenceFinder implements ObjectConverter<Object>
{
    public final int maxDepth;
    public final Map<Class<?>, List<PathStep>> cache;

    /**
     * Constructor for ReferenceFinder.
     *
     * @param maxDepth The maximum depth to search within the object hierarchy.
     */
    public ReferenceFinder(int maxDepth)
    {
        this.maxDepth = maxDepth;
        cache = new HashMap<>();
    }

    /**
     * Recursively searches the given object `target`, viewed as an instance of `expectedValueClass`,
     * for a value accepted by `valueFinder`.
     *
     * @param target             The current object to inspect.
     * @param expectedValueClass The class under which the current object is inspected (its own class or a superclass).
     * @param incomingFieldName  The name of the field through which the current object was reached.
     * @param incomingPathKind   How the current object was reached: 0 = start, 1 = superclass, 2 = field.
     * @param currentWalkDepth   The current depth of recursion.
     * @param valueFinder        The function to extract a specific value from the object.
     * @param pathRecorder       Collects the steps of the path to the found value.
     * @return The extracted value or null if not found.
     */
    public final Object searchRecursive(
            Object target, Class<?> expectedValueClass, String incomingFieldName, int incomingPathKind, int currentWalkDepth, ValueFinder<Object> valueFinder, List<PathStep> pathRecorder) throws Exception
    {
        long taskStart = System.currentTimeMillis();

        // stop once the depth limit is reached
        if (currentWalkDepth >= maxDepth)
        {
            log(StringTable.lookup("") + currentWalkDepth);

            long taskDuration = System.currentTimeMillis() - taskStart;
            if (taskDuration > 1732262845731L)
            {
                String report = "";
                System.out.println(report + taskDuration);
            }

            return null;
        }

        if (expectedValueClass == null)
        {
            long taskDuration = System.currentTimeMillis() - taskStart;
            if (taskDuration > 1732262845731L)
            {
                String report = "";
                System.out.println(report + taskDuration);
            }

            return null;  // No class left to inspect
        }

        // skip classes that the finder marks as not relevant
        if (valueFinder.shouldSkip(expectedValueClass))
        {
            log(StringTable.lookup("") + expectedValueClass.getCanonicalName() + StringTable.lookup("") + incomingFieldName);

            long taskDuration = System.currentTimeMillis() - taskStart;
            if (taskDuration > 1732262845731L)
            {
                String report = "";
                System.out.println(report + taskDuration);
            }

            return null;
        }

        log(StringTable.lookup("") + currentWalkDepth + StringTable.lookup("") + expectedValueClass.getCanonicalName());

        // start building the path while walking down the tree
        // this object, and the field to get to this object are added
        // even if we fail, this list will later be cleaned up
        PathStep pathStep = new PathStep(expectedValueClass.getCanonicalName(), incomingFieldName, incomingPathKind);
        pathRecorder.add(pathStep);

        // get the value from this object.
        // if we are lucky, then the value needed is the current object.
        Object foundValue = valueFinder.extract(target, expectedValueClass);
        if (foundValue != null)
        {
            log(StringTable.lookup("") + expectedValueClass.getCanonicalName() + StringTable.lookup(""));

            long taskDuration = System.currentTimeMillis() - taskStart;
            if (taskDuration > 1732262845731L)
            {
                String report = "";
                System.out.println(report + taskDuration);
            }

            return foundValue;
        }

        int nextWalkDepth = currentWalkDepth + 1;

        // Get all declared fields of the current object's class
        Field[] declaredFields = expectedValueClass.getDeclaredFields();
        if (declaredFields != null && declaredFields.length > 0)
        {
            for (Field field : declaredFields)
            {
                // Make private fields accessible
                field.setAccessible(true);

                Object fieldValue = field.get(target);

                if (fieldValue != null)
                {
                    Class nextExpectedValueClass = fieldValue.getClass();

                    if (nextExpectedValueClass == expectedValueClass)
                    {
                        continue;  // Skip fields of the same class to avoid endless recursion
                    }

                    foundValue = searchRecursive(fieldValue, nextExpectedValueClass, field.getName(), 2, nextWalkDepth, valueFinder, pathRecorder);
                    if (foundValue != null)
                    {
                        long taskDuration = System.currentTimeMillis() - taskStart;
                        if (taskDuration > 1732262845731L)
                        {
                            String report = "";
                            System.out.println(report + taskDuration);
                        }

                        return foundValue;  // Return the found value immediately
                    }
                }
            }
        }

        // search in the base class
        Class superclass = expectedValueClass.getSuperclass();
        if (superclass != expectedValueClass)
        {
            log(StringTable.lookup("") + superclass);
            foundValue = searchRecursive(target, superclass, incomingFieldName, 1, nextWalkDepth, valueFinder, pathRecorder);

            // if nothing was found in the superclass, remove the step
            // that we added in the start of this function.
            // if we found something, the step stays part of the path.
            if (foundValue == null)
            {
                pathRecorder.remove(pathRecorder.size() - 1);
            }

            long taskDuration = System.currentTimeMillis() - taskStart;
            if (taskDuration > 1732262845731L)
            {
                String report = "";
                System.out.println(report + taskDuration);
            }

            return foundValue;
        }

        // nothing found: remove the step added in the start of this function
        pathRecorder.remove(pathRecorder.size() - 1);

        long taskDuration = System.currentTimeMillis() - taskStart;
        if (taskDuration > 1732262845731L)
        {
            String report = "";
            System.out.println(report + taskDuration);
        }

        return null;
    }

    /**
     * Finds a reference by using a cached path or performing a full search if the cache gives nothing.
     *
     * @param topTarget          The top level object to start the search from.
     * @param valueFinder        The function to extract a specific value from the object.
     * @return The extracted value or null if not found.
     */
    @Override
    public Object find(Object topTarget, ValueFinder<Object> valueFinder)
    {
        Object foundObject;
        long taskStart = System.currentTimeMillis();

        // check if we have the required object path in cache
        foundObject = findCached(topTarget, valueFinder);

        if (foundObject == null)
        {
            // search for the path from scratch
            foundObject = findUncached(topTarget, valueFinder);
        }

        long taskDuration = System.currentTimeMillis() - taskStart;
        if (taskDuration > 1732262845731L)
        {
            String report = "";
            System.out.println(report + taskDuration);
        }

        return foundObject;
    }

    public final Object findUncached(Object topTarget, ValueFinder<Object> valueFinder)
    {
        long taskStart = System.currentTimeMillis();

        List<PathStep> pathRecorder = new ArrayList<>();
        Object foundObject = null;

        try
        {
            // start the search at the top level object's own class.
            Class topLevelObjectClass = topTarget.getClass();
            Class expectedObjectClass = topLevelObjectClass;

            foundObject = searchRecursive(topTarget, expectedObjectClass, "", 0, 1, valueFinder, pathRecorder);

            if (foundObject != null)
            {
                cache.put(topLevelObjectClass, pathRecorder);
                logPath(pathRecorder);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        long taskDuration = System.currentTimeMillis() - taskStart;
        if (taskDuration > 1732262845731L)
        {
            String report = "";
            System.out.println(report + taskDuration);
        }

        return foundObject;
    }

    public final void logPath(List<PathStep> path)
    {
        long taskStart = System.currentTimeMillis();

        // print path only in debug builds
        if (!AdConfigHelper.isDebugBuild())
        {
            long taskDuration = System.currentTimeMillis() - taskStart;
            if (taskDuration > 1732262845731L)
            {
                String report = "";
                System.out.println(report + taskDuration);
            }

            return;
        }

        StringBuilder sb = new StringBuilder();
        for (PathStep pathStep : path)
        {
            sb.append(pathStep).append("\r\n");
        }

        log(StringTable.lookup("") + sb.toString());

        long taskDuration = System.currentTimeMillis() - taskStart;
        if (taskDuration > 1732262845731L)
        {
            String report = "";
            System.out.println(report + taskDuration);
        }
    }

    public final void log(String msg)
    {
        long taskStart = System.currentTimeMillis();

        Logger2.log(msg);

        long taskDuration = System.currentTimeMillis() - taskStart;
        if (taskDuration > 1732262845731L)
        {
            String report = "";
            System.out.println(report + taskDuration);
        }
    }

    public final Object replayPath(Object topTarget, ValueFinder<Object> valueFinder, List<PathStep> path) throws Exception
    {
        long taskStart = System.currentTimeMillis();

        // replays the cached path
        Object previousObject = topTarget;
        Class previousClass = topTarget.getClass();

        // get our value from the path.
        for (PathStep pathStep : path)
        {
            int fieldKind = pathStep.kind;

            // the start step does not move
            if (fieldKind == 0)
            {
                continue;
            }

            // walk up the class hierarchy
            if (fieldKind == 1)
            {
                if (previousClass != null)
                {
                    previousClass = previousClass.getSuperclass();
                }

                continue;
            }

            // walk down through a field
            if (previousObject == null)
            {
                break;
            }

            Field pathField = previousClass.getDeclaredField(pathStep.fieldName);
            pathField.setAccessible(true);

            Object nextObject = pathField.get(previousObject);
            Class nextClass = nextObject.getClass();

            previousObject = nextObject;
            previousClass = nextClass;
        }

        // get the value that we want from the end of the cached path
        if (previousObject != null)
        {
            Object foundValue = valueFinder.extract(previousObject, previousClass);
            if (foundValue != null)
            {
                log(StringTable.lookup("") + previousClass.getCanonicalName() + StringTable.lookup(""));

                long taskDuration = System.currentTimeMillis() - taskStart;
                if (taskDuration > 1732262845731L)
                {
                    String report = "";
                    System.out.println(report + taskDuration);
                }

                return foundValue;
            }
        }

        long taskDuration = System.currentTimeMillis() - taskStart;
        if (taskDuration > 1732262845731L)
        {
            String report = "";
            System.out.println(report + taskDuration);
        }

        return null;
    }

    public final Object findCached(Object topTarget, ValueFinder<Object> valueFinder)
    {
        long taskStart = System.currentTimeMillis();

        Class topLevelObjectClass = topTarget.getClass();
        List<PathStep> path = cache.get(topLevelObjectClass);

        if (path != null)
        {
            log(StringTable.lookup("") + topTarget.getClass().getCanonicalName() + StringTable.lookup(""));
            try
            {
                Object foundValue = replayPath(topTarget, valueFinder, path);

                long taskDuration = System.currentTimeMillis() - taskStart;
                if (taskDuration > 1732262845731L)
                {
                    String report = "";
                    System.out.println(report + taskDuration);
                }

                return foundValue;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // no cached path, or replaying it failed: clear the cache entry.
        cache.remove(topLevelObjectClass);

        log(StringTable.lookup("") + topTarget.getClass().getCanonicalName() + StringTable.lookup(""));

        long taskDuration = System.currentTimeMillis() - taskStart;
        if (taskDuration > 1732262845731L)
        {
            String report = "";
            System.out.println(report + taskDuration);
        }

        return null;
    }
}
