/*
 * Plugin entry point: on enable it builds a module registry holding a new hopper module and filter
 * module, then calls schedule on a new AutoModeProbe given this plugin.
 */
package com.zalvavo.hopper.paper;

import com.zalvavo.hopper.paper.filter.FilterModule;
import com.zalvavo.hopper.paper.hopper.AutoModeProbe;
import com.zalvavo.hopper.paper.hopper.HopperModule;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class gnhopper extends JavaPlugin {

    private ModuleManager moduleManager;

    @Override
    public void onEnable() {
        // The manager exists only after onEnable, so getModuleManager returns null before that.
        moduleManager = new ModuleManager(new HopperModule(getLogger()), new FilterModule());
        new AutoModeProbe(this).schedule();
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public FileConfiguration getMainConfig() {
        return getConfig();
    }
}
