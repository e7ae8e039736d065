package eu.prirator.APG.Builder;

import eu.prirator.APG.Enums.PortalType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class PortalTrajectory {
  Location origin;
  
  Location end;
  
  List<Location> trajectory;
  
  PortalType type;
  
  public PortalTrajectory(Location origin) {
    this.origin = origin;
    this.end = null;
    this.trajectory = new ArrayList<>();
    init();
  }
  
  /**
   * Steps 0.25 blocks along the view direction, at most 500 times (125 blocks), and stops at the
   * first non-air block, which stays as the last point. Cave air counts as air.
   */
  private void init() {
    Vector vector = this.origin.getDirection();
    vector = vector.normalize();
    vector.multiply(0.25D);
    Location last = this.origin.clone();
    for (int i = 0; i < 500; i++) {
      last.add(vector);
      this.trajectory.add(last.clone());
      if (!last.getBlock().getType().isAir())
        break; 
    } 
    // With fewer than three points, or when no block was hit, end and type stay null.
    if (this.trajectory.size() <= 2 || last.getBlock().getType().isAir())
      return; 
    // The second-to-last point is the last one in air, so end is that air block and hit the block
    // behind it.
    this.end = this.trajectory.get(this.trajectory.size() - 2).getBlock().getLocation();
    Location hit = this.trajectory.get(this.trajectory.size() - 1).getBlock().getLocation();
    this.type = PortalType.fromLocs(this.end, hit);
  }
  
  public Location getEnd() {
    return this.end;
  }
  
  public Location getOrigin() {
    return this.origin;
  }
  
  public List<Location> getTrajectory() {
    return this.trajectory;
  }
  
  public PortalType getType() {
    return this.type;
  }
  
  public boolean isValid() {
    return this.type != PortalType.NOT_VALID;
  }
}
