/*
 * Holds modules in a fixed list; getModule returns the first instance of the requested class, or
 * empty.
 */
package com.zalvavo.hopper.paper;

import java.util.List;
import java.util.Optional;

public final class ModuleManager {

    private final List<Object> modules;

    public ModuleManager(Object... modules) {
        this.modules = List.of(modules);
    }

    public <T> Optional<T> getModule(Class<T> type) {
        return modules.stream().filter(type::isInstance).map(type::cast).findFirst();
    }
}
