// Runs inside Maven (gmavenplus, phase initialize). Links the parts of the project that the build takes (the pom's
// <build.sources>: one entry a line) into target/src-main and target/src-test, which kotlinc and javac compile:
//   a/b/c          folder or file under src/main/java and/or src/test/java (a folder's tests come along)
//   stubs/name     a stand-in's source root (stubs/name/<package path>/...)
//   !a/b/c/X.java  leaves one out
// -Dsources.add=a,b,!c adds entries for one run (to try a part before it joins the list); an added path that the list
// leaves out with ! comes back in.
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

Path base = project.basedir.toPath()
Path mainOut = new File(project.build.directory, 'src-main').toPath()
Path testOut = new File(project.build.directory, 'src-test').toPath()
[mainOut, testOut].each { it.toFile().deleteDir(); Files.createDirectories(it) }
def added = (session.userProperties['sources.add'] ?: '').tokenize(',')*.trim()
def lines = (project.properties['build.sources'].readLines()*.trim() + added).findAll { it && !it.startsWith('#') }
int n = 0
def link = { Path root, Path from, Path out ->
    Files.walk(from).filter { Files.isRegularFile(it) }.each { f ->
        Path to = out.resolve(root.relativize(f).toString())
        Files.createDirectories(to.parent)
        if (!Files.exists(to, LinkOption.NOFOLLOW_LINKS)) { Files.createSymbolicLink(to, f.toAbsolutePath()); n++ }
    }
}
lines.findAll { !it.startsWith('!') }.each { rel ->
    if (rel.startsWith('stubs/')) {
        Path root = base.resolve(rel)
        if (!Files.isDirectory(root)) throw new IllegalStateException("build.sources: no ${root}")
        link(root, root, mainOut)
    } else {
        Path root = base.resolve('src/main/java'), from = root.resolve(rel)
        Path testRoot = base.resolve('src/test/java'), tests = testRoot.resolve(rel)
        if (!Files.exists(from) && !Files.exists(tests)) throw new IllegalStateException("build.sources: no ${from}")
        if (Files.exists(from)) link(root, from, mainOut)
        if (Files.exists(tests)) link(testRoot, tests, testOut)
    }
}
lines.findAll { it.startsWith('!') && !(it.substring(1) in added) }.each { rel ->
    [mainOut, testOut].each { out ->
        Path p = out.resolve(rel.substring(1))
        if (Files.isDirectory(p)) p.toFile().deleteDir() else Files.deleteIfExists(p)
    }
}
log.info("Sources in the build: ${n} files linked from ${lines.size()} entries")
