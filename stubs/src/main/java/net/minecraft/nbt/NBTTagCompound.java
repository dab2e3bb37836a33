// Stand-in for Minecraft 1.12.2's NBTTagCompound: named values kept on an item stack.
package net.minecraft.nbt;

import java.util.HashMap;

public class NBTTagCompound extends HashMap<String, Object> {
}
