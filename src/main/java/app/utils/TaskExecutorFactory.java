package app.utils;

import javax.inject.Provider;

public final class TaskExecutorFactory implements Provider<TaskExecutor> {

    @Override
    public TaskExecutor get() {
        return new TaskExecutor();
    }

    public static final class Holder {
        public static final TaskExecutorFactory INSTANCE = new TaskExecutorFactory();
    }
}
