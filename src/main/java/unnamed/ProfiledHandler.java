package unnamed;

public class ProfiledHandler implements AdListener3 {
    @Override
    public void process(AdRequest2 request) {
        long startTime = System.currentTimeMillis();

        
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }
    

    @Override
    public void execute(AdRequest2 request) {
        long startTime = System.currentTimeMillis();

        
            request.execute();
        long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }


    @Override
    public void run(AdRequest2 request) {
        long startTime = System.currentTimeMillis();

        
            request.run();
        long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }

    @Override
    public <T> void handle(int event, T data, ResultCallback5<T> callback) {
        long startTime = System.currentTimeMillis();

        
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }


    @Override
    public void prepare(AdRequest2 request) {
        long startTime = System.currentTimeMillis();

        
        long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }


    @Override
    public void report(String message) {
        long startTime = System.currentTimeMillis();

        
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1732262845733L) {
                System.out.println(duration + "ms)");
            }
        }
}
