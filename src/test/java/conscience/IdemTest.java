/*
 * Runs one-round battles between the conscience.Idem* robot and a sample opponent, records every
 * turn, and checks that the robot matches its enemy's top speed and first bullet power.
 */
package conscience;

import static org.junit.Assert.*;

import java.io.File;
import java.util.*;
import org.junit.Test;
import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class IdemTest {
  List<ITurnSnapshot> battle(String enemy) {
    List<ITurnSnapshot> turns = new ArrayList<>();
    RobocodeEngine engine = new RobocodeEngine(new File("target"));
    engine.addBattleListener(new BattleAdaptor() {
      public void onTurnEnded(TurnEndedEvent e) { turns.add(e.getTurnSnapshot()); }
    });
    // Passing true makes runBattle wait until the battle ends, so the list is complete before the
    // engine closes.
    engine.runBattle(new BattleSpecification(1, new BattlefieldSpecification(),
        engine.getLocalRepository("conscience.Idem*," + enemy)), true);
    engine.close();
    return turns;
  }

  double topSpeed(String enemy) {
    // Takes the highest absolute velocity of robot index 0 over all turns; 8 is full speed.
    return battle(enemy).stream().mapToDouble(turn -> Math.abs(turn.getRobots()[0].getVelocity())).max().getAsDouble();
  }

  @Test public void movesAsTheEnemyMoves() {
    assertEquals(0, topSpeed("sample.SittingDuck"), 0);
    assertEquals(8, topSpeed("sample.Walls"), 0);
  }

  @Test public void shootsBackWithTheSamePower() {
    Map<Integer, Double> firstPower = new HashMap<>();
    for (ITurnSnapshot turn : battle("sample.Fire"))
      for (IBulletSnapshot bullet : turn.getBullets())
        if (!bullet.isExplosion()) firstPower.putIfAbsent(bullet.getOwnerIndex(), bullet.getPower());
    assertTrue(firstPower.get(1) > 0);
    assertEquals(firstPower.get(1), firstPower.get(0));
  }
}
