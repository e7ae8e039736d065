/*
 * Classifies where a portal sits from two neighbouring block locations, as PortalTrajectory passes
 * them: the last air block and the block behind it. Each kind carries an x/z offset inside the
 * block, a two-letter code for storage and, for wall portals, a facing yaw. fromLocs decides the
 * kind, and toCode and fromCode convert to and from the stored text.
 */
package eu.prirator.APG.Enums;

import org.bukkit.Location;

public enum PortalType {
  PORTRAIT_NORTH(0.5D, 0.1D),
  PORTRAIT_EAST(0.1D, 0.5D),
  PORTRAIT_SOUTH(0.5D, 0.9D),
  PORTRAIT_WEST(0.9D, 0.5D),
  LANDSCAPE_TOP(0.5D, 0.5D),
  LANDSCAPE_DOWN(0.5D, 0.5D),
  NOT_VALID(0.0D, 0.0D);
  
  double x;
  
  double z;
  
  PortalType(double x, double z) {
    this.x = x;
    this.z = z;
  }
  
  public double getX() {
    return this.x;
  }
  
  public double getZ() {
    return this.z;
  }
  
  /**
   * At the same height this is a wall portal. The block above loc1 must be air and the block above
   * loc2 must not be, so both the opening and the wall are two blocks tall. For example, end
   * (5,64,11) and hit (5,64,10) give diffX 0 and diffZ 1, so the result is PORTRAIT_NORTH, whose z
   * offset of 0.1 puts it against the north face. Diagonal neighbours fall through to NOT_VALID.
   */
  public static PortalType fromLocs(Location loc1, Location loc2) {
    if (loc1.getBlockY() == loc2.getBlockY()) {
      if ((loc1.getBlockX() == loc2.getBlockX() && loc1.getBlockZ() == loc2.getBlockZ()) ||
          !loc1.clone().add(0.0D, 1.0D, 0.0D).getBlock().getType().isAir() ||
          loc2.clone().add(0.0D, 1.0D, 0.0D).getBlock().getType().isAir())
        return NOT_VALID; 
      int diffX = loc1.getBlockX() - loc2.getBlockX();
      int diffZ = loc1.getBlockZ() - loc2.getBlockZ();
      if (diffX == 0 && diffZ == 1)
        return PORTRAIT_NORTH; 
      if (diffX == 1 && diffZ == 0)
        return PORTRAIT_EAST; 
      if (diffX == 0 && diffZ == -1)
        return PORTRAIT_SOUTH; 
      if (diffX == -1 && diffZ == 0)
        return PORTRAIT_WEST; 
    } else {
      // Locations at different heights only count when they are stacked in one column: a hit block
      // below gives LANDSCAPE_DOWN and one above gives LANDSCAPE_TOP.
      if (loc1.getBlockX() == loc2.getBlockX() && loc1.getBlockZ() == loc2.getBlockZ()) {
        if (loc1.getBlockY() > loc2.getBlockY())
          return LANDSCAPE_DOWN; 
        if (loc1.getBlockY() < loc2.getBlockY())
          return LANDSCAPE_TOP; 
        return NOT_VALID;
      } 
      return NOT_VALID;
    } 
    return NOT_VALID;
  }
  
  public String toCode() {
    switch (this) {
      case PORTRAIT_NORTH:
        return "PN";
      case PORTRAIT_EAST:
        return "PE";
      case PORTRAIT_SOUTH:
        return "PS";
      case PORTRAIT_WEST:
        return "PW";
      case LANDSCAPE_TOP:
        return "LT";
      case LANDSCAPE_DOWN:
        return "LD";
    } 
    return "NV";
  }
  
  public static PortalType fromCode(String code) {
    // Unknown codes reach NOT_VALID. A null code throws.
    switch (code) {
      case "LT":
        return LANDSCAPE_TOP;
      case "PN":
        return PORTRAIT_NORTH;
      case "PW":
        return PORTRAIT_WEST;
      case "PS":
        return PORTRAIT_SOUTH;
      case "LD":
        return LANDSCAPE_DOWN;
      case "PE":
        return PORTRAIT_EAST;
    } 
    return NOT_VALID;
  }
  
  /**
   * Only portrait types have a Yaw; for LANDSCAPE_* and NOT_VALID valueOf throws
   * IllegalArgumentException.
   */
  public float toYaw() {
    return Yaw.valueOf(toString().split("_")[1]).getYaw();
  }
  
  private enum Yaw {
    NORTH(0.0F),
    EAST(-90.0F),
    SOUTH(180.0F),
    WEST(90.0F);
    
    float yaw;
    
    Yaw(float yaw) {
      this.yaw = yaw;
    }
    
    public float getYaw() {
      return this.yaw;
    }
  }
}
