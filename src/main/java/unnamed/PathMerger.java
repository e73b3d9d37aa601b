/*
 * Builds one Android Path from a group of child path contents, following a Lottie MergePaths mode.
 * absorbContents first collects the children, then getPath either joins them or combines them with
 * a Path.Op, reusing three cached Path fields on every call. ContentGroup children are flattened
 * into their own child paths, each transformed by the group's matrix first.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Class which can merge several paths together.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class PathMerger implements PathContent, ContentAbsorber {
	public final String mergeName;

	public final MergePaths mergePaths;

	
	/**
	 * Scratch paths reused on every getPath call; resultPath is the returned object, so callers
	 * receive the same instance each time and the next call overwrites it.
	 */
	public final Path firstPath = new Path();
	
	public final Path remainingPath = new Path();
	
	public final Path resultPath = new Path();

	public final List<PathContent> contents = new ArrayList<>();

	public PathMerger(MergePaths mergePaths) {
		// Path.op needs API 19, so construction fails outright on older devices.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
		}
		this.mergeName = mergePaths.getName();
		this.mergePaths = mergePaths;
	}


	@Override
	public Path getPath() {
		resultPath.reset();

		// A hidden merge returns the path that was just reset, which is empty.
		if (mergePaths.isHidden()) {
			return resultPath;
		}

		switch (mergePaths.getMode()) {
			case MERGE:
				mergeChildren();
				break;
			case ADD:
				applyOp(Path.Op.UNION);
				break;
			case SUBTRACT:
				// REVERSE_DIFFERENCE subtracts the first path from the second, so the result is
				// all later children minus the first child.
				applyOp(Path.Op.REVERSE_DIFFERENCE);
				break;
			case INTERSECT:
				applyOp(Path.Op.INTERSECT);
				break;
			case EXCLUDE_INTERSECTIONS:
				applyOp(Path.Op.XOR);
		}

		return resultPath;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public final void applyOp(Path.Op op) {
		remainingPath.reset();
		firstPath.reset();
		// Children at index 1 and above are gathered into remainingPath from last to first, and
		// index 0 alone becomes firstPath; at least one child is required, or get(0) throws.
		for (int i = contents.size() - 1; i >= 1; i--) {
			PathContent content = contents.get(i);
			if (content instanceof ContentGroup) {
				ContentGroup contentGroup = (ContentGroup) content;
				List<PathContent> pathList = contentGroup.getContents();
				for (int j = pathList.size() - 1; j >= 0; j--) {
					Path path = pathList.get(j).getPath();
					path.transform(contentGroup.getTransformationMatrix());
					remainingPath.addPath(path);
				}
			} else {
				remainingPath.addPath(content.getPath());
			}
		}

		// absorbContents appends while walking backwards, so index 0 holds the content that sat
		// nearest before this merger in the list.
		PathContent content = contents.get(0);
		if (content instanceof ContentGroup) {
			ContentGroup contentGroup = (ContentGroup) content;
			List<PathContent> pathList = contentGroup.getContents();
			for (int i = 0; i < pathList.size(); i++) {
				Path path = pathList.get(i).getPath();
				path.transform(contentGroup.getTransformationMatrix());
				firstPath.addPath(path);
			}
		} else {
			firstPath.set(content.getPath());
		}

		resultPath.op(firstPath, remainingPath, op);
	}

	/**
	 * MERGE joins the child outlines without any boolean operation.
	 */
	public final void mergeChildren() {
		for (int i = 0; i < contents.size(); i++) {
			resultPath.addPath(contents.get(i).getPath());
		}
	}

	@Override
	public void setContents(List<ContentNode> beforeContents, List<ContentNode> afterContents) {
		for (int i = 0; i < contents.size(); i++) {
			contents.get(i).setContents(beforeContents, afterContents);
		}
	}

	@Override
	public void absorbContents(ListIterator<ContentNode> contentsIterator) {
		// Skip contents until we get to ourselves.
		while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
		}

		
		while (contentsIterator.hasPrevious()) {
			ContentNode content = contentsIterator.previous();
			if (content instanceof PathContent) {
				contents.add((PathContent) content);
				contentsIterator.remove();
			}
		}
	}
}
