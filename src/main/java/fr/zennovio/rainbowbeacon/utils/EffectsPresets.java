/*
 * Plays preset particle and sound effects at a block: each method shows one particle type centred
 * half a block into the given location and, when given a player, plays a sound at that player's
 * own position at volume 1 and pitch 0.3.
 */
package fr.zennovio.rainbowbeacon.utils;

import fr.zennovio.rainbowbeacon.utils.particles.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class EffectsPresets {

    public static void playRainbowEffect(Location pos, Player p) {
        // Location.add shifts the caller's own Location in place, so a reused pos stays moved by
        // half a block.
        ParticleEffect.REDSTONE.display(0.5f, 0.5f, 0.5f, 0.5f, 30, pos.add(0.5,0.5,0.5), 30);
        p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1f, 0.3f);
    }

    public static void playRainbowEffect(Location pos) {
        ParticleEffect.REDSTONE.display(0.5f, 0.5f, 0.5f, 0.5f, 30, pos.add(0.5,0.5,0.5), 30);
    }

    public static void playNegativeEffect(Location pos, Player p) {
        ParticleEffect.SPELL_MOB.display(0.25f, 0.25f, 0.25f, 0, 30, pos.add(0.5,0.5,0.5), 30);
        p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1f, 0.3f);
    }

    public static void playWindEffect(Location pos, Player p) {
        ParticleEffect.SPELL.display(0.5f, 0.5f, 0.5f, 0.5f, 30, pos.add(0.5,0.5,0.5), 30);
        p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 1f, 0.3f);
    }

}
