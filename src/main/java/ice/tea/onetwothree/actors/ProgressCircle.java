package ice.tea.onetwothree.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws a region as a pie that starts at twelve o'clock and turns clockwise over the given
 * percentage: nothing at 0, the whole region at 100.
 */
public class ProgressCircle {

    private static final int SEGMENTS = 64;

    private TextureRegion region;
    private PolygonSpriteBatch polyBatch;
    private PolygonRegion pie;
    private float posX, posY;
    private float percent;

    public ProgressCircle(TextureRegion region, PolygonSpriteBatch polyBatch) {
        this.region = region;
        this.polyBatch = polyBatch;
    }

    public void setPosition(float x, float y) {
        posX = x;
        posY = y;
    }

    public void setPercentage(float percent) {
        this.percent = percent;
        // Dropping the cached pie makes the next draw rebuild it for the new percentage.
        pie = null;
    }

    /**
     * The stage's batch is ended while the polygon batch draws, then begun again.
     */
    public void drawProgressCircle(Batch batch, float parentAlpha) {
        // At 0 or below there is nothing to draw, and createPie would have no steps.
        if (percent <= 0) {
            return;
        }
        if (pie == null) {
            pie = createPie();
        }
        // Ending first flushes what the stage batch already drew, so the pie lands on top of it.
        batch.end();
        polyBatch.begin();
        polyBatch.setColor(1, 1, 1, parentAlpha);
        polyBatch.draw(pie, posX, posY);
        polyBatch.end();
        batch.begin();
    }

    /**
     * A fan from the centre to points on the region's edge, one every 360 / SEGMENTS degrees.
     */
    private PolygonRegion createPie() {
        float halfWidth = region.getRegionWidth() / 2f, halfHeight = region.getRegionHeight() / 2f;
        float endAngle = percent * 3.6f;
        // Example: 25 percent gives endAngle 90 and 90 * 64 / 360 = 16 steps. The arrays hold the
        // centre plus steps + 1 edge points, and the last point is clamped to endAngle, so a
        // partial step ends exactly there.
        int steps = (int) Math.ceil(endAngle * SEGMENTS / 360f);
        float[] vertices = new float[(steps + 2) * 2];
        short[] triangles = new short[steps * 3];

        vertices[0] = halfWidth;
        vertices[1] = halfHeight;
        for (int i = 0; i <= steps; i++) {
            double angle = Math.toRadians(Math.min(i * 360f / SEGMENTS, endAngle));
            float dx = (float) Math.sin(angle), dy = (float) Math.cos(angle);
            // The unit direction is stretched to the nearer edge, so the points trace the
            // rectangle, not a circle. At 0 degrees dx is 0 and halfWidth / 0 is infinity, so min
            // picks halfHeight.
            float scale = Math.min(halfWidth / Math.abs(dx), halfHeight / Math.abs(dy));
            vertices[2 + i * 2] = halfWidth + dx * scale;
            vertices[3 + i * 2] = halfHeight + dy * scale;
        }
        for (int i = 0; i < steps; i++) {
            triangles[i * 3] = 0;
            triangles[i * 3 + 1] = (short) (i + 1);
            triangles[i * 3 + 2] = (short) (i + 2);
        }
        return new PolygonRegion(region, vertices, triangles);
    }
}
