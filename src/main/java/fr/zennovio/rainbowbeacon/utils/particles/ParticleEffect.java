/*
 * Ties each particle name to a Bukkit Effect; display plays that effect at center through the
 * world's Spigot API with id and data 0, and truncates the range, so 16.9 becomes 16.
 */
package fr.zennovio.rainbowbeacon.utils.particles;

import org.bukkit.Effect;
import org.bukkit.Location;

public enum ParticleEffect {
    REDSTONE(Effect.COLOURED_DUST),
    SPELL_MOB(Effect.POTION_SWIRL),
    SPELL(Effect.SPELL);

    private Effect effect;

    ParticleEffect(Effect effect) {
        this.effect = effect;
    }

    public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
        // Shown to the players within range of center.
        center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) range);
    }
}
