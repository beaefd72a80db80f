/*
 * Robocode robot that locks its radar on one enemy, caps its own speed at the enemy's, leads its
 * gun by the enemy's sideways speed, and fires when the enemy's energy drops. Static fields carry
 * the enemy's last seen energy and the drive sign from scan to scan, and a wall hit flips that
 * sign.
 */
package conscience;

import robocode.AdvancedRobot;
import robocode.HitWallEvent;
import robocode.Rules;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class Idem extends AdvancedRobot {

  static double enemyEnergy, direction;

  public void run() {
    // An infinite distance keeps the robot driving until the sign flips.
    direction = Double.POSITIVE_INFINITY;
    while(true) turnRadarRight(45);
  }

  public void onScannedRobot(ScannedRobotEvent e) {

    double absolute;
    absolute = getHeadingRadians() + e.getBearingRadians();
    // A factor above one overshoots, so the radar keeps crossing the enemy and holds the lock.
    setTurnRadarRightRadians(Utils.normalRelativeAngle(absolute - getRadarHeadingRadians()) * 2.1);
    setTurnRightRadians(Utils.normalRelativeAngle(e.getBearingRadians() - e.getHeadingRadians() + absolute));
    setMaxVelocity(e.getVelocity());

    setBack(e.getVelocity() * direction);
    setTurnGunRightRadians(Utils.normalRelativeAngle(absolute -
        getGunHeadingRadians())+Math.sin(e.getHeadingRadians()-absolute)*e.getVelocity()/15.35);

    // An energy drop on the enemy is answered with a bullet of the same power
    if(((enemyEnergy -= e.getEnergy()) > 0) && (getGunHeat() <= 0.1)) {
      // The power is capped so that firing still leaves this robot 0.02 energy.
      enemyEnergy = Math.min(enemyEnergy,getEnergy() - 0.02 );
      turnGunRightRadians(Utils.normalRelativeAngle(absolute - getGunHeadingRadians())
      +Math.sin(e.getHeadingRadians()-absolute)*e.getVelocity()/Rules.getBulletSpeed(enemyEnergy));
      setFire(enemyEnergy);
    }

    // The stored energy is the baseline for the next scan's drop.
    if ((enemyEnergy = e.getEnergy()) == 0) setFire(Rules.MIN_BULLET_POWER);

  }
  public void onHitWall(HitWallEvent e) {
      direction = -direction;
  }
}
