// Stand-in for the game's Block: its id, and the blocks that the mod names.
package net.minecraft.block;

/**
 * In the game these fields hold subclasses of Block, and the Block constructor also takes a
 * material and registers the block under its id, rejecting an id already taken. Here each field is
 * a plain Block that only stores its id.
 */
public class Block
{
    public static final Block field_71962_X = new Block(31);
    public static final Block field_72109_af = new Block(39);
    public static final Block field_72103_ag = new Block(40);
    public static final Block field_72069_aq = new Block(50);
    public static final Block field_72067_ar = new Block(51);
    public static final Block field_72058_az = new Block(59);
    public static final Block field_72050_aA = new Block(60);
    public static final Block field_72040_aX = new Block(83);
    public static final Block field_71996_bs = new Block(104);
    public static final Block field_71999_bt = new Block(105);
    public final int field_71990_ca;

    public Block(int id)
    {
        field_71990_ca = id;
    }
}
